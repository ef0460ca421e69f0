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
 * Binding for the 64x64 profile include; the only variable is the image url, applied by the
 * generated subclass.
 */
public abstract class IncludeDefaultProfile6464Binding extends ViewDataBinding {
  @Bindable
  protected String mImageUrl;

  protected IncludeDefaultProfile6464Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static IncludeDefaultProfile6464Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultProfile6464Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the profile layout; with attachToRoot false the root only supplies layout params.
    return ViewDataBinding.<IncludeDefaultProfile6464Binding>inflateInternal(inflater, R.layout.include_default_profile_64_64, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDefaultProfile6464Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultProfile6464Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeDefaultProfile6464Binding>inflateInternal(inflater, R.layout.include_default_profile_64_64, null, false, component);
  }

  /**
   * Binds a view already inflated from the profile layout instead of inflating a new one.
   */
  public static IncludeDefaultProfile6464Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultProfile6464Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; another layout gives a different
    // binding type.
    return (IncludeDefaultProfile6464Binding)bind(component, view, R.layout.include_default_profile_64_64);
  }
}
