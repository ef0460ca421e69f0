package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the cast overlay layout. It has no variables, so it only exposes the three views.
 */
public abstract class ViewPlaybackCastBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout playbackCast;

  @NonNull
  public final TextView playbackCastPlayingOn;

  @NonNull
  public final ImageView playbackCastThumbnail;

  public ViewPlaybackCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout playbackCast, TextView playbackCastPlayingOn, ImageView playbackCastThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playbackCast = playbackCast;
    this.playbackCastPlayingOn = playbackCastPlayingOn;
    this.playbackCastThumbnail = playbackCastThumbnail;
  }

  @NonNull
  public static ViewPlaybackCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component that DataBindingUtil has registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlaybackCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.hh and casts the result; inflating any other layout through this path
    // fails at runtime.
    return (ViewPlaybackCastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hh, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewPlaybackCastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hh, null, false, component);
  }

  public static ViewPlaybackCastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackCastBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must be the root of R.layout.hh.
    return (ViewPlaybackCastBinding)bind(component, view, com.naver.vapp.R.layout.hh);
  }
}
