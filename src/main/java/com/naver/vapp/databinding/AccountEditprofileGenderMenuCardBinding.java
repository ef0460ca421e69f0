/*
 * Declares the gender row's views and its two bindable variables, the EditProfileFragment and its
 * GenderFieldModel, and provides the static inflate and bind entry points. Each overload without a
 * component passes DataBindingUtil's default component to a deprecated one. That overload inflates
 * or binds layout account_editprofile_gender_menu_card and casts the result to this type. Setting
 * the variables is left to the subclass.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Views and variables of layout account_editprofile_gender_menu_card, bound by AccountEditprofileGenderMenuCardBindingImpl.
 */
public abstract class AccountEditprofileGenderMenuCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView genderText;

  @Bindable
  protected tv.vlive.ui.home.account.EditProfileFragment fragment;

  @Bindable
  protected tv.vlive.ui.home.account.EditProfileFragment.GenderFieldModel genderModel;

  /**
   * The subclass finds the views and passes them in. They are kept in final fields for the life of
   * the binding.
   */
  protected AccountEditprofileGenderMenuCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivArrow, android.widget.ImageView iconView, android.widget.TextView genderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.iconView = iconView;
    this.genderText = genderText;
  }

  /**
   * Abstract, so the subclass decides how storing the fragment affects binding. The getter only
   * reads the field.
   */
  public abstract void setFragment(@Nullable tv.vlive.ui.home.account.EditProfileFragment fragment);

  @Nullable
  public tv.vlive.ui.home.account.EditProfileFragment getFragment() {
    return fragment;
  }

  public abstract void setGenderModel(@Nullable tv.vlive.ui.home.account.EditProfileFragment.GenderFieldModel genderModel);

  @Nullable
  public tv.vlive.ui.home.account.EditProfileFragment.GenderFieldModel getGenderModel() {
    return genderModel;
  }

  @NonNull
  public static AccountEditprofileGenderMenuCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountEditprofileGenderMenuCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountEditprofileGenderMenuCardBinding>inflateInternal(inflater, R.layout.account_editprofile_gender_menu_card, root, attachToRoot, component);
  }

  @NonNull
  public static AccountEditprofileGenderMenuCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountEditprofileGenderMenuCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountEditprofileGenderMenuCardBinding>inflateInternal(inflater, R.layout.account_editprofile_gender_menu_card, null, false, component);
  }

  public static AccountEditprofileGenderMenuCardBinding bind(@NonNull View view) {
    // The view must be the root of an inflated account_editprofile_gender_menu_card. The result is
    // cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountEditprofileGenderMenuCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountEditprofileGenderMenuCardBinding) bind(component, view, R.layout.account_editprofile_gender_menu_card);
  }
}
