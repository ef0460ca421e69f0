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
 * Binding for a layout with an image URL and a raw View visibility value for its border.
 */
public abstract class IncludeDefaultChannelplus16080Binding extends ViewDataBinding {
  @Bindable
  public String mImageUrl;

  @Bindable
  public int mBorderVisibility;

  public IncludeDefaultChannelplus16080Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Expects a View visibility constant (VISIBLE, INVISIBLE or GONE). The value is passed straight
   * to setVisibility.
   */
  public abstract void setBorderVisibility(int borderVisibility);

  public int getBorderVisibility() {
    return mBorderVisibility;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultChannelplus16080Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads resolve to the same layout resource.
    return ViewDataBinding.<IncludeDefaultChannelplus16080Binding>inflateInternal(inflater, R.layout.W4, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDefaultChannelplus16080Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDefaultChannelplus16080Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultChannelplus16080Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the root view.
    return ViewDataBinding.<IncludeDefaultChannelplus16080Binding>inflateInternal(inflater, R.layout.W4, null, false, component);
  }

  public static IncludeDefaultChannelplus16080Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultChannelplus16080Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was inflated from another layout.
    return (IncludeDefaultChannelplus16080Binding)bind(component, view, R.layout.W4);
  }
}
