package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode;

/**
 * Binding for a country row. It shows a country item and switches to a dimmed, button-less look in
 * modify mode.
 */
public abstract class ItemWelcomekitAddressCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView countryBtn;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final TextView countryNameTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Read by executeBindings. It may be null, in which case both text views are cleared.
   */
  @Bindable
  public AddressCountryCode mCountryItem;

  /**
   * A boxed Boolean. Null is read as false when binding.
   */
  @Bindable
  public Boolean mModifyMode;

  public ItemWelcomekitAddressCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView countryBtn, TextView countryCodeTv, TextView countryNameTv,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryBtn = countryBtn;
    this.countryCodeTv = countryCodeTv;
    this.countryNameTv = countryNameTv;
    this.rootLayout = rootLayout;
  }

  public abstract void setCountryItem(@Nullable AddressCountryCode countryItem);

  @Nullable
  public AddressCountryCode getCountryItem() {
    return mCountryItem;
  }

  @NonNull
  public static ItemWelcomekitAddressCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelcomekitAddressCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelcomekitAddressCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path uses layout X8. A view built from a different layout fails the
    // cast in bind.
    return ViewDataBinding.<ItemWelcomekitAddressCountryBinding>inflateInternal(inflater, R.layout.X8, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelcomekitAddressCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWelcomekitAddressCountryBinding>inflateInternal(inflater, R.layout.X8, null, false, component);
  }

  public static ItemWelcomekitAddressCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomekitAddressCountryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from X8 for this cast to succeed.
    return (ItemWelcomekitAddressCountryBinding)bind(component, view, R.layout.X8);
  }

  @Nullable
  public Boolean getModifyMode() {
    return mModifyMode;
  }

  public abstract void setModifyMode(@Nullable Boolean modifyMode);
}
