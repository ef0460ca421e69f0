package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the moment video layout, carrying a bindable image URL.
 */
public abstract class FragmentMomentVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout momentErrorLayer;

  @NonNull
  public final View playbackBackground;

  @NonNull
  public final View playbackBlackBackground;

  @NonNull
  public final FrameLayout playbackViewHolder;

  @NonNull
  public final ConstraintLayout shutter;

  @NonNull
  public final ImageView shutterImage;

  @NonNull
  public final ImageView shutterPlaceholder;

  @NonNull
  public final ConstraintLayout videoFrame;

  @Bindable
  public String imageUrl;

  /**
   * Stores the passed views as is; the subclass supplies them from its mapped bindings array in
   * this order.
   */
  public FragmentMomentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout momentErrorLayer, View playbackBackground, View playbackBlackBackground,
      FrameLayout playbackViewHolder, ConstraintLayout shutter, ImageView shutterImage,
      ImageView shutterPlaceholder, ConstraintLayout videoFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentErrorLayer = momentErrorLayer;
    this.playbackBackground = playbackBackground;
    this.playbackBlackBackground = playbackBlackBackground;
    this.playbackViewHolder = playbackViewHolder;
    this.shutter = shutter;
    this.shutterImage = shutterImage;
    this.shutterPlaceholder = shutterPlaceholder;
    this.videoFrame = videoFrame;
  }

  @NonNull
  public static FragmentMomentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMomentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout i3 and returns its binding; with attachToRoot false the root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMomentVideoBinding>inflateInternal(inflater, R.layout.i3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMomentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentVideoBinding>inflateInternal(inflater, R.layout.i3, null, false, component);
  }

  public static FragmentMomentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout i3.
    return (FragmentMomentVideoBinding)bind(component, view, R.layout.i3);
  }

  /**
   * Null until a URL is set.
   */
  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);
}
