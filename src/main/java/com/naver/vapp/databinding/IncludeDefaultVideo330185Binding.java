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
 * Binding for R.layout.m5 holding a single bindable imageUrl.
 */
@SuppressWarnings("unused")
public abstract class IncludeDefaultVideo330185Binding extends ViewDataBinding {
  @NonNull
  public static IncludeDefaultVideo330185Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDefaultVideo330185Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultVideo330185Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factory methods route to R.layout.m5; keep the id identical across them.
    return ViewDataBinding.<IncludeDefaultVideo330185Binding>inflateInternal(inflater, R.layout.m5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultVideo330185Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeDefaultVideo330185Binding) ViewDataBinding.inflateInternal(inflater, R.layout.m5, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.m5; otherwise the cast fails.
   */
  public static IncludeDefaultVideo330185Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultVideo330185Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeDefaultVideo330185Binding)bind(component, view, R.layout.m5);
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Implementations must set the dirty flag and request a rebind after assignment.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  /**
   * Assigning this directly leaves the dirty flags untouched, so no rebind follows.
   */
  @Bindable
  public String imageUrl;

  public IncludeDefaultVideo330185Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
