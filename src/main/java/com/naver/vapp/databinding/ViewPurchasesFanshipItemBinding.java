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
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.store.ItemPurchaseV2;
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel;

/**
 * Binding for one purchased fanship row; a generated subclass implements the setters and writes
 * values into the views, while this base only holds view references and the last bound values.
 */
public abstract class ViewPurchasesFanshipItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeStatus;

  @NonNull
  public final ImageView coinBadge;

  @NonNull
  public final TextView fanshipName;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RoundCornerImageView profileImage;

  @NonNull
  public final TextView subtitle;

  @Bindable
  public PurchasesFanshipViewModel mViewModel;

  @Bindable
  public ItemPurchaseV2 mItem;

  public ViewPurchasesFanshipItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activeStatus, ImageView coinBadge, TextView fanshipName,
      TextView period, TextView price, TextView productName, RoundCornerImageView profileImage,
      TextView subtitle) {
    // Must run before the view fields are set, since the base class registers the root and sizes
    // its tracking for the given local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeStatus = activeStatus;
    this.coinBadge = coinBadge;
    this.fanshipName = fanshipName;
    this.period = period;
    this.price = price;
    this.productName = productName;
    this.profileImage = profileImage;
    this.subtitle = subtitle;
  }

  /**
   * Implementations store the value in mViewModel and schedule a rebind; null is accepted and
   * clears what the layout shows from it.
   */
  public abstract void setViewModel(@Nullable PurchasesFanshipViewModel viewModel);

  @Nullable
  public PurchasesFanshipViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like setViewModel, this stores into mItem and requests a rebind; getItem returns whatever was
   * last set, or null before any call.
   */
  public abstract void setItem(@Nullable ItemPurchaseV2 item);

  @Nullable
  public ItemPurchaseV2 getItem() {
    return mItem;
  }

  @NonNull
  public static ViewPurchasesFanshipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchasesFanshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached view, which list adapters need so
    // the parent can attach it later.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ViewPurchasesFanshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchasesFanshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Rh, root, attachToRoot, component);
  }

  public static ViewPurchasesFanshipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPurchasesFanshipItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.Rh; a view from another layout
    // yields a different binding type or fails.
    return (ViewPurchasesFanshipItemBinding)bind(component, view, R.layout.Rh);
  }
}
