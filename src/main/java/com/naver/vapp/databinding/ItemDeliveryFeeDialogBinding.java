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
import com.naver.vapp.ui.globaltab.more.store.customview.DeliveryCountryListDialog;

/**
 * Data binding base for one row of the delivery country list: a check mark and a title, driven by
 * a dialog and a row item.
 */
public abstract class ItemDeliveryFeeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView title;

  @Bindable
  public DeliveryCountryListDialog mCountryList;

  @Bindable
  public DeliveryCountryListDialog.CountryItemWrapper mCountryItem;

  public ItemDeliveryFeeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView check, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.title = title;
  }

  /**
   * The subclass marks the variable dirty and schedules a rebind; assigning mCountryList directly
   * skips both.
   */
  public abstract void setCountryList(@Nullable DeliveryCountryListDialog countryList);

  @Nullable
  public DeliveryCountryListDialog getCountryList() {
    return mCountryList;
  }

  public abstract void setCountryItem(
      @Nullable DeliveryCountryListDialog.CountryItemWrapper countryItem);

  @Nullable
  public DeliveryCountryListDialog.CountryItemWrapper getCountryItem() {
    return mCountryItem;
  }

  @Deprecated
  @NonNull
  public static ItemDeliveryFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path uses the same layout, so the cast in bind holds only for views
    // inflated from it.
    return ViewDataBinding.<ItemDeliveryFeeDialogBinding>inflateInternal(inflater, R.layout.p7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDeliveryFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeliveryFeeDialogBinding>inflateInternal(inflater, R.layout.p7, null, false, component);
  }

  @NonNull
  public static ItemDeliveryFeeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeliveryFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDeliveryFeeDialogBinding bind(@NonNull View view) {
    // Forwards the default component; the result is not annotated non-null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeliveryFeeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeliveryFeeDialogBinding)bind(component, view, R.layout.p7);
  }
}
