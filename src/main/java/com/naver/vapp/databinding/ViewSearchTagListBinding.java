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
 * This is the abstract binding for layout R.layout.mi, a single tag chip whose text and color are
 * set from outside.
 */
public abstract class ViewSearchTagListBinding extends ViewDataBinding {
  @Bindable
  public String tag;

  /**
   * This is a boxed Integer, so it can be null. The implementation unboxes it safely, and null
   * becomes color 0.
   */
  @Bindable
  public Integer textColor;

  public ViewSearchTagListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This shadows View-style tag naming but sets the bound text variable, not the root view's tag.
   */
  public abstract void setTag(@Nullable String tag);

  @Nullable
  public String getTag() {
    return tag;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return textColor;
  }

  @NonNull
  public static ViewSearchTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchTagListBinding>inflateInternal(inflater, R.layout.mi, null, false, component);
  }

  @NonNull
  public static ViewSearchTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchTagListBinding>inflateInternal(inflater, R.layout.mi, root, attachToRoot, component);
  }

  public static ViewSearchTagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchTagListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchTagListBinding)bind(component, view, R.layout.mi);
  }
}
