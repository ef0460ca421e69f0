/*
 * Gives the activity_process layout a typed binding that has no view fields and no variables, only
 * static factories. Inflation goes through inflateInternal with R.layout.activity_process, and the
 * non-deprecated overloads supply DataBindingUtil's default component. bind attaches a binding to
 * a view inflated earlier.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;

/**
 * Views and variables of layout activity_process, bound by ActivityProcessBindingImpl.
 */
public abstract class ActivityProcessBinding extends ViewDataBinding {
  protected ActivityProcessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater's rules: with attachToRoot true the inflated view is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProcessBinding>inflateInternal(inflater, R.layout.activity_process, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProcessBinding>inflateInternal(inflater, R.layout.activity_process, null, false, component);
  }

  public static ActivityProcessBinding bind(@NonNull View view) {
    // Uses the default component. The view should already be the root of an inflated
    // activity_process layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProcessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProcessBinding) bind(component, view, R.layout.activity_process);
  }
}
