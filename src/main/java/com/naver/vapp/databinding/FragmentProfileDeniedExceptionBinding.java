/*
 * Abstract base binding that holds three views of the layout as final fields: a description
 * TextView, a LinearLayout and a retry TextView. It also holds a ProfileDeniedViewModel variable,
 * which only the subclass can write through setViewModel. A subclass passes the views in once
 * through the protected constructor. Every static inflate and bind overload ends in
 * ViewDataBinding with layout R.layout.X3. The overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_profile_denied_exception; with one variable, the ProfileDeniedViewModel.
 */
public abstract class FragmentProfileDeniedExceptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView descTv;

  @NonNull
  public final android.widget.LinearLayout exceptionLayout;

  @NonNull
  public final android.widget.TextView retryBtn;

  @Bindable
  protected com.naver.vapp.ui.error.ProfileDeniedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; its one
   * subclass here passes 0.
   */
  protected FragmentProfileDeniedExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView descTv, android.widget.LinearLayout exceptionLayout, android.widget.TextView retryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.exceptionLayout = exceptionLayout;
    this.retryBtn = retryBtn;
  }

  public abstract void setViewModel(@Nullable com.naver.vapp.ui.error.ProfileDeniedViewModel viewModel);

  @Nullable
  public com.naver.vapp.ui.error.ProfileDeniedViewModel getViewModel() {
    // Returns null until a model is set, or after null is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileDeniedExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDeniedExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.X3 into root, attaching the views only when attachToRoot is true, and
    // returns the binding created for them with component passed through.
    return ViewDataBinding.<FragmentProfileDeniedExceptionBinding>inflateInternal(inflater, R.layout.X3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDeniedExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDeniedExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentProfileDeniedExceptionBinding>inflateInternal(inflater, R.layout.X3, null, false, component);
  }

  public static FragmentProfileDeniedExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileDeniedExceptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated rather than inflating new ones; the layout id decides
    // which binding class is built.
    return (FragmentProfileDeniedExceptionBinding)bind(component, view, R.layout.X3);
  }
}
