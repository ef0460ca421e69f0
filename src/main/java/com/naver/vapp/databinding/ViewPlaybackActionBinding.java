package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;
import com.naver.vapp.ui.playback.widget.PlaybackActionIconView;

/**
 * Binding for the playback action layout, holding its three icon views and the bindable view model
 * that drives the replay icon's visibility.
 */
public abstract class ViewPlaybackActionBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView pauseToPlay;

  @NonNull
  public final LottieAnimationView playToPause;

  @NonNull
  public final ImageView replay;

  /**
   * Set through setViewModel so the concrete binding can mark itself dirty and rebind; writing the
   * field directly schedules no update.
   */
  @Bindable
  public PlaybackActionIconView.ViewModel viewModel;

  public ViewPlaybackActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView pauseToPlay, LottieAnimationView playToPause, ImageView replay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pauseToPlay = pauseToPlay;
    this.playToPause = playToPause;
    this.replay = replay;
  }

  public abstract void setViewModel(@Nullable PlaybackActionIconView.ViewModel viewModel);

  @Nullable
  public PlaybackActionIconView.ViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ViewPlaybackActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so binding adapters come from whatever DataBindingUtil
    // has registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlaybackActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.gh and casts the result; this fails at runtime if that layout is not the
    // playback action layout.
    return (ViewPlaybackActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gh, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewPlaybackActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gh, null, false, component);
  }

  public static ViewPlaybackActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the view must come from R.layout.gh.
    return (ViewPlaybackActionBinding)bind(component, view, com.naver.vapp.R.layout.gh);
  }
}
