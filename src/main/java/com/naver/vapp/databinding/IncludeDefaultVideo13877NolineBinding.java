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
 * Same shape as the k5 binding but for R.layout.l5, with a plain FrameLayout root.
 */
@SuppressWarnings("unused")
public abstract class IncludeDefaultVideo13877NolineBinding extends ViewDataBinding {
  @NonNull
  public static IncludeDefaultVideo13877NolineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDefaultVideo13877NolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultVideo13877NolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path uses R.layout.l5; changing it in one place only breaks the cast
    // in the others.
    return ViewDataBinding.<IncludeDefaultVideo13877NolineBinding>inflateInternal(inflater, R.layout.l5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeDefaultVideo13877NolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludeDefaultVideo13877NolineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.l5, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.l5 inflation for the cast to hold.
   */
  public static IncludeDefaultVideo13877NolineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultVideo13877NolineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeDefaultVideo13877NolineBinding)bind(component, view, R.layout.l5);
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Implementations are expected to flag the change and request a rebind.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  /**
   * Direct writes bypass the dirty flags, so the image will not update from them alone.
   */
  @Bindable
  public String imageUrl;

  public IncludeDefaultVideo13877NolineBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
