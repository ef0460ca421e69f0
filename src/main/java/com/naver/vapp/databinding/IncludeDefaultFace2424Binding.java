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
 * Binding with a single image URL variable.
 */
public abstract class IncludeDefaultFace2424Binding extends ViewDataBinding {
  @Bindable
  public String mImageUrl;

  public IncludeDefaultFace2424Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is allowed; the implementation then binds only the placeholder.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultFace2424Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads resolve to the same layout resource.
    return ViewDataBinding.<IncludeDefaultFace2424Binding>inflateInternal(inflater, R.layout.X4, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDefaultFace2424Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDefaultFace2424Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultFace2424Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach the root views.
    return ViewDataBinding.<IncludeDefaultFace2424Binding>inflateInternal(inflater, R.layout.X4, null, false, component);
  }

  public static IncludeDefaultFace2424Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultFace2424Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from another layout.
    return (IncludeDefaultFace2424Binding)bind(component, view, R.layout.X4);
  }
}
