package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.store.OrderResultPurchase;

/**
 * Base class for a coin usage row. The views are final and non-null, fixed when the binding is
 * built; the purchase can be swapped with setPurchase.
 */
public abstract class MycoinUsageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView earnedCoinChargeTextView;

  @NonNull
  public final TextView earnedCoinDateTextView;

  @NonNull
  public final TextView earnedCoinTitleTextView;

  /**
   * May be null; the Impl still binds and hands the null on to the text helpers.
   */
  @Bindable
  public OrderResultPurchase mPurchase;

  public MycoinUsageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coinIcon, TextView earnedCoinChargeTextView, TextView earnedCoinDateTextView,
      TextView earnedCoinTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinIcon = coinIcon;
    this.earnedCoinChargeTextView = earnedCoinChargeTextView;
    this.earnedCoinDateTextView = earnedCoinDateTextView;
    this.earnedCoinTitleTextView = earnedCoinTitleTextView;
  }

  /**
   * Implementations must mark the purchase dirty and schedule a rebind; setting this field
   * directly does not refresh the views.
   */
  public abstract void setPurchase(@Nullable OrderResultPurchase purchase);

  @Nullable
  public OrderResultPurchase getPurchase() {
    return mPurchase;
  }

  @NonNull
  public static MycoinUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MycoinUsageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MycoinUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is deprecated; the three-argument form fills in the default
    // component.
    return ViewDataBinding.<MycoinUsageItemBinding>inflateInternal(inflater, R.layout.tb, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MycoinUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MycoinUsageItemBinding>inflateInternal(inflater, R.layout.tb, null, false, component);
  }

  public static MycoinUsageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MycoinUsageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout tb.
    return (MycoinUsageItemBinding)bind(component, view, R.layout.tb);
  }
}
