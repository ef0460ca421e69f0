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

import tv.vlive.ui.home.account.EditProfileFragment;

/**
 * Base binding for the phone row. It exposes the arrow, icon and text views plus two bindable
 * variables.
 */
public abstract class AccountEditprofilePhoneMenuCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView phoneText;

  /**
   * Variable id 57 in setVariable. Setting it redraws the icon, color and text.
   */
  @Bindable
  protected EditProfileFragment.PhoneNumberFieldModel phoneModel;

  /**
   * Variable id 42. Setting it redraws the display text and decides whether a click does anything.
   */
  @Bindable
  protected EditProfileFragment fragment;

  /**
   * The views come from the subclass's mapBindings slots: arrow 3, icon 1, text 2.
   */
  protected AccountEditprofilePhoneMenuCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowView, ImageView iconView, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.phoneText = phoneText;
  }

  public abstract void setPhoneModel(@Nullable EditProfileFragment.PhoneNumberFieldModel phoneModel);

  @Nullable
  public EditProfileFragment.PhoneNumberFieldModel getPhoneModel() {
    return phoneModel;
  }

  public abstract void setFragment(@Nullable EditProfileFragment fragment);

  @Nullable
  public EditProfileFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static AccountEditprofilePhoneMenuCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountEditprofilePhoneMenuCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates account_editprofile_phone_menu_card. If attachToRoot is false, root only supplies
    // layout params.
    return ViewDataBinding.<AccountEditprofilePhoneMenuCardBinding>inflateInternal(inflater, R.layout.account_editprofile_phone_menu_card, root, attachToRoot, component);
  }

  @NonNull
  public static AccountEditprofilePhoneMenuCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountEditprofilePhoneMenuCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is not attached.
    return ViewDataBinding.<AccountEditprofilePhoneMenuCardBinding>inflateInternal(inflater, R.layout.account_editprofile_phone_menu_card, null, false, component);
  }

  public static AccountEditprofilePhoneMenuCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountEditprofilePhoneMenuCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view's layout is a different one.
    return (AccountEditprofilePhoneMenuCardBinding)bind(component, view, R.layout.account_editprofile_phone_menu_card);
  }
}
