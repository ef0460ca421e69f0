/*
 * Declares the views of a password-check layout as public final fields, including two
 * IncludeEditTextLayoutBinding children for the included input rows, plus static inflate and bind
 * entry points that create or attach the generated binding. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin, which inflates or
 * binds layout R.layout.A3 through ViewDataBinding.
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
 * Binding for R.layout.fragment_password_check; two included password inputs under a title bar.
 */
public abstract class FragmentPasswordCheckBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView alertMessage;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  /**
   * A child binding rather than a view; the included row's own views are reached through it.
   */
  @NonNull
  public final IncludeEditTextLayoutBinding password1;

  @NonNull
  public final IncludeEditTextLayoutBinding password2;

  @NonNull
  public final com.naver.vapp.base.widget.TitleBarView titleBar;

  @NonNull
  public final android.widget.FrameLayout container;
  /**
   * The subclass passes the views in the order it mapped them; _localFieldCount is how many
   * observable slots it tracks, two in FragmentPasswordCheckBindingImpl, one per included binding.
   */
  protected FragmentPasswordCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView alertMessage, android.widget.ProgressBar loadingView, IncludeEditTextLayoutBinding password1, IncludeEditTextLayoutBinding password2, com.naver.vapp.base.widget.TitleBarView titleBar, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.alertMessage = alertMessage;
    this.loadingView = loadingView;
    this.password1 = password1;
    this.password2 = password2;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentPasswordCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, which then only supplies layout
    // parameters; the returned binding's root is the inflated view.
    return ViewDataBinding.<FragmentPasswordCheckBinding>inflateInternal(inflater, R.layout.A3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentPasswordCheckBinding>inflateInternal(inflater, R.layout.A3, null, false, component);
  }

  public static FragmentPasswordCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.A3; the cast assumes the binding found or created for it
    // has this type.
    return (FragmentPasswordCheckBinding)bind(component, view, R.layout.A3);
  }
}
