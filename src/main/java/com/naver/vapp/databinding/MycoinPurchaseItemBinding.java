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
import com.naver.vapp.model.store.PurchasesCoin;

/**
 * Binding for one mycoin_purchase_item row, bound to a PurchasesCoin instead of a view model.
 */
public abstract class MycoinPurchaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView earnedCoinChargeTextView;

  /**
   * earnedCoinDateMargin is a plain View used for spacing next to the date text.
   */
  @NonNull
  public final View earnedCoinDateMargin;

  @NonNull
  public final TextView earnedCoinDateTextView;

  @NonNull
  public final TextView earnedCoinPlatformTextView;

  @NonNull
  public final TextView earnedCoinTitleTextView;

  /**
   * Null until setPurchasesCoin runs; a recycled row keeps the previous item until a new one is
   * set.
   */
  @Bindable
  public PurchasesCoin mPurchasesCoin;

  public MycoinPurchaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coinIcon, TextView earnedCoinChargeTextView, View earnedCoinDateMargin,
      TextView earnedCoinDateTextView, TextView earnedCoinPlatformTextView,
      TextView earnedCoinTitleTextView) {
    // Superclass setup comes before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinIcon = coinIcon;
    this.earnedCoinChargeTextView = earnedCoinChargeTextView;
    this.earnedCoinDateMargin = earnedCoinDateMargin;
    this.earnedCoinDateTextView = earnedCoinDateTextView;
    this.earnedCoinPlatformTextView = earnedCoinPlatformTextView;
    this.earnedCoinTitleTextView = earnedCoinTitleTextView;
  }

  /**
   * Implementations store the item in mPurchasesCoin and schedule a rebind; null clears the row's
   * bound data.
   */
  public abstract void setPurchasesCoin(@Nullable PurchasesCoin purchasesCoin);

  @Nullable
  public PurchasesCoin getPurchasesCoin() {
    return mPurchasesCoin;
  }

  @NonNull
  @Deprecated
  public static MycoinPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so list container layout params are not applied.
    return ViewDataBinding.<MycoinPurchaseItemBinding>inflateInternal(inflater, R.layout.mycoin_purchase_item, null, false, component);
  }

  public static MycoinPurchaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MycoinPurchaseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from mycoin_purchase_item.
    return (MycoinPurchaseItemBinding)bind(component, view, R.layout.mycoin_purchase_item);
  }

  @NonNull
  public static MycoinPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MycoinPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MycoinPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows attachToRoot is normally false so the list adds the view itself.
    return ViewDataBinding.<MycoinPurchaseItemBinding>inflateInternal(inflater, R.layout.mycoin_purchase_item, root, attachToRoot, component);
  }
}
