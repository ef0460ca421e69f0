/*
 * Gives typed entry points for the layout resource R.layout.s3. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal. bind attaches a binding to a view that is already inflated. No
 * view fields are declared, so callers get only what ViewDataBinding offers.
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

/**
 * Binding for R.layout.fragment_my_moment_page; it has no variables and no views with ids.
 */
public abstract class FragmentMyMomentPageBinding extends ViewDataBinding {
  protected FragmentMyMomentPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyMomentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMomentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyMomentPageBinding>inflateInternal(inflater, R.layout.s3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyMomentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyMomentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the new root is not attached and its XML layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<FragmentMyMomentPageBinding>inflateInternal(inflater, R.layout.s3, null, false, component);
  }

  public static FragmentMyMomentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyMomentPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call matches ViewDataBinding's static bind(Object, View, int), not either
    // overload here, because their parameter lists differ.
    return (FragmentMyMomentPageBinding)bind(component, view, R.layout.s3);
  }
}
