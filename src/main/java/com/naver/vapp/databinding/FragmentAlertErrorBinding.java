package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the alert error layout R.layout.r1; it has no variables, only direct references to
 * the title, message and margin views.
 */
public abstract class FragmentAlertErrorBinding extends ViewDataBinding {

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final View marginView;

  public FragmentAlertErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertMessage, TextView alertTitle, View marginView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.marginView = marginView;
  }

  @NonNull
  public static FragmentAlertErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, as do the other overloads without one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlertErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlertErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // attachToParent is only honored when parent is non-null; with a null parent the root is
    // returned unattached.
    return (FragmentAlertErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.r1, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentAlertErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentAlertErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.r1, null, false, bindingComponent);
  }

  public static FragmentAlertErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlertErrorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated R.layout.r1, otherwise the binding lookup fails.
    return (FragmentAlertErrorBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.r1);
  }
}
