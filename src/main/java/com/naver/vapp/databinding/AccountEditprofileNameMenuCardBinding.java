package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.account.EditProfileFragment;

/**
 * Base binding for the name row layout. Subclasses supply the setters, which trigger a rebind.
 */
public abstract class AccountEditprofileNameMenuCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @Bindable
  protected EditProfileFragment.NameFieldModel nameModel;

  @Bindable
  protected EditProfileFragment fragment;

  /**
   * _localFieldCount sets how many observable fields the subclass can register.
   */
  protected AccountEditprofileNameMenuCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  public abstract void setNameModel(@Nullable EditProfileFragment.NameFieldModel nameModel);

  @Nullable
  public EditProfileFragment.NameFieldModel getNameModel() {
    return nameModel;
  }

  public abstract void setFragment(@Nullable EditProfileFragment fragment);

  @Nullable
  public EditProfileFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static AccountEditprofileNameMenuCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountEditprofileNameMenuCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout params.
    return ViewDataBinding.<AccountEditprofileNameMenuCardBinding>inflateInternal(inflater, R.layout.account_editprofile_name_menu_card, root, attachToRoot, component);
  }

  @NonNull
  public static AccountEditprofileNameMenuCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountEditprofileNameMenuCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated view is not attached.
    return ViewDataBinding.<AccountEditprofileNameMenuCardBinding>inflateInternal(inflater, R.layout.account_editprofile_name_menu_card, null, false, component);
  }

  public static AccountEditprofileNameMenuCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountEditprofileNameMenuCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from account_editprofile_name_menu_card.
    return (AccountEditprofileNameMenuCardBinding)bind(component, view, R.layout.account_editprofile_name_menu_card);
  }
}
