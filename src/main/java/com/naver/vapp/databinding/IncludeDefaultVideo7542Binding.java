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
 * Binding for the 75x42 video include with a thumbnail, an overlay image and a background colour.
 */
public abstract class IncludeDefaultVideo7542Binding extends ViewDataBinding {
  @Bindable
  protected int mBackgroundColor;

  @Bindable
  protected String mThumbnailUrl;

  @Bindable
  protected String mOverlayUrl;

  protected IncludeDefaultVideo7542Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBackgroundColor(int backgroundColor);

  public int getBackgroundColor() {
    return mBackgroundColor;
  }

  public abstract void setThumbnailUrl(@Nullable String thumbnailUrl);

  @Nullable
  public String getThumbnailUrl() {
    return mThumbnailUrl;
  }

  public abstract void setOverlayUrl(@Nullable String overlayUrl);

  @Nullable
  public String getOverlayUrl() {
    return mOverlayUrl;
  }

  @NonNull
  public static IncludeDefaultVideo7542Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component for inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultVideo7542Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the video layout; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<IncludeDefaultVideo7542Binding>inflateInternal(inflater, R.layout.include_default_video_75_42, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDefaultVideo7542Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDefaultVideo7542Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeDefaultVideo7542Binding>inflateInternal(inflater, R.layout.include_default_video_75_42, null, false, component);
  }

  /**
   * Wraps an existing view from the video layout without inflating again.
   */
  public static IncludeDefaultVideo7542Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDefaultVideo7542Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (IncludeDefaultVideo7542Binding)bind(component, view, R.layout.include_default_video_75_42);
  }
}
