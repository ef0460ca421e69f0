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
import tv.vlive.ui.widget.AutoResizeTextView;
import com.naver.vapp.ui.login.LoginByEmailFragment;

/**
 * Binding for the email login screen. Views and included bindings are fixed at construction; only
 * the fragment variable changes afterwards.
 */
public abstract class FragmentLoginByEmailBinding extends ViewDataBinding {
  @NonNull
  public final AutoResizeTextView aboutButton;

  @NonNull
  public final AutoResizeTextView customerCenterButton;

  @NonNull
  public final IncludeEditTextLayoutBinding emailInput;

  @NonNull
  public final IncludeEditTextLayoutBinding passwordInput;

  @NonNull
  public final TextView resetPasswordView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ViewTitleBarBinding titleArea;

  /**
   * Receives every click handled by this binding; while it is null, clicks are dropped.
   */
  @Bindable
  public LoginByEmailFragment fragment;

  /**
   * Each view argument is stored under a field of a different name, so the parameter order must
   * match the order the subclass passes them in.
   */
  public FragmentLoginByEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoResizeTextView btnAbout, AutoResizeTextView btnCustomerCenter,
      IncludeEditTextLayoutBinding emailInput, IncludeEditTextLayoutBinding passwordInput,
      TextView resetPassword, TextView resultText, ViewTitleBarBinding titleArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButton = btnAbout;
    this.customerCenterButton = btnCustomerCenter;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.resetPasswordView = resetPassword;
    this.resultText = resultText;
    this.titleArea = titleArea;
  }

  /**
   * Setting the fragment schedules a rebind; passing null leaves the click listeners attached but
   * makes them do nothing.
   */
  public abstract void setFragment(@Nullable LoginByEmailFragment fragment);

  /**
   * The older login screen on this layout (tv.vlive.login); its clicks go to its handleClick.
   */
  @Nullable
  public tv.vlive.login.LoginByEmailFragment legacyFragment;

  public abstract void setFragment(@Nullable tv.vlive.login.LoginByEmailFragment fragment);

  @Nullable
  public LoginByEmailFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmentLoginByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is created for this one layout resource; inflating a different layout through
    // this call will not yield this type.
    return ViewDataBinding.<FragmentLoginByEmailBinding>inflateInternal(inflater, R.layout.W2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginByEmailBinding>inflateInternal(inflater, R.layout.W2, null, false, component);
  }

  public static FragmentLoginByEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginByEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the view must come from the same layout that
    // the binding was generated for.
    return (FragmentLoginByEmailBinding)bind(component, view, R.layout.W2);
  }
}
