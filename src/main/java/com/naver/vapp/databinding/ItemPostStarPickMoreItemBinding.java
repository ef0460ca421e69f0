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
 * Base for the more-item layout; exposes one bindable image URL and factory methods for
 * R.layout.Z7.
 */
public abstract class ItemPostStarPickMoreItemBinding extends ViewDataBinding {
  @Bindable
  public String mImageUrl;

  public ItemPostStarPickMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the generated subclass, which decides whether the change schedules a rebind.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @Deprecated
  @NonNull
  public static ItemPostStarPickMoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must add the returned root
    // itself.
    return (ItemPostStarPickMoreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Z7, 
    null, false, component);
  }

  public static ItemPostStarPickMoreItemBinding bind(@NonNull View view) {
    // Uses the process-wide default component, so custom binding adapters registered there apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostStarPickMoreItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with the framework's cast or bind error if the view was not inflated from this layout.
    return (ItemPostStarPickMoreItemBinding)bind(component, view, R.layout.Z7);
  }

  @NonNull
  public static ItemPostStarPickMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostStarPickMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostStarPickMoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the returned binding's root is the inflated layout and not the
    // parent.
    return (ItemPostStarPickMoreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Z7, 
    root, attachToRoot, component);
  }
}
