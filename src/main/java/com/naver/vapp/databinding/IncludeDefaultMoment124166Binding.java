/*
 * Declares the bindable values of layout g5, a url string and two drawable resource ids, with the
 * factories that create or attach its binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.g5, and bind casts the result of the
 * layout-checked base bind. The overloads without a component pass the default
 * DataBindingComponent. Values go in through the abstract setters and come out through the
 * getters, which read the protected fields.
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
 * Views and variables of layout g5, bound by IncludeDefaultMoment124166BindingImpl.
 */
public abstract class IncludeDefaultMoment124166Binding extends ViewDataBinding {
  @Bindable
  protected String mUrl;

  /**
   * The ids are boxed Integers, unlike the int ids of the 119x159 binding, so they stay null until
   * set and a getter can return null.
   */
  @Bindable
  protected Integer mDefaultBackResId;

  @Bindable
  protected Integer mFrontResId;

  protected IncludeDefaultMoment124166Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setDefaultBackResId(@Nullable Integer defaultBackResId);

  @Nullable
  public Integer getDefaultBackResId() {
    return mDefaultBackResId;
  }

  public abstract void setFrontResId(@Nullable Integer frontResId);

  @Nullable
  public Integer getFrontResId() {
    return mFrontResId;
  }

  @NonNull
  public static IncludeDefaultMoment124166Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultMoment124166Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDefaultMoment124166Binding>inflateInternal(inflater, R.layout.g5, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDefaultMoment124166Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultMoment124166Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return ViewDataBinding.<IncludeDefaultMoment124166Binding>inflateInternal(inflater, R.layout.g5, null, false, component);
  }

  public static IncludeDefaultMoment124166Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultMoment124166Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.g5.
    return (IncludeDefaultMoment124166Binding) bind(component, view, R.layout.g5);
  }
}
