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

public abstract class IncludeDefaultFace3836Binding extends ViewDataBinding {
  @Bindable
  public String imageUrl;

  public IncludeDefaultFace3836Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Deprecated overload; it inflates detached, with no parent.
   */
  @NonNull
  @Deprecated
  public static IncludeDefaultFace3836Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeDefaultFace3836Binding>inflateInternal(inflater, R.layout.b5, null, false, component);
  }

  public static IncludeDefaultFace3836Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultFace3836Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (IncludeDefaultFace3836Binding)bind(component, view, R.layout.b5);
  }

  @NonNull
  public static IncludeDefaultFace3836Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDefaultFace3836Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultFace3836Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; the Impl expects the root of this layout to be a
    // ProfileImageView.
    return ViewDataBinding.<IncludeDefaultFace3836Binding>inflateInternal(inflater, R.layout.b5, root, attachToRoot, component);
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Callers must use this setter; it is what marks the binding dirty.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);
}
