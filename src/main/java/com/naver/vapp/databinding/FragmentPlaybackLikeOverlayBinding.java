package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;
import com.naver.vapp.ui.playback.widget.StickButton;

/**
 * Binding for the like overlay: heart and like animations, the like count container, the stick
 * button and a touch overlay. Every field is non-null once bound.
 */
public abstract class FragmentPlaybackLikeOverlayBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView heartAnimationView;

  @NonNull
  public final FrameLayout countContainer;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final View touchOverlay;

  @NonNull
  public final LottieAnimationView likeAnimationView;

  @NonNull
  public final FrameLayout likeContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StickButton stickButton;

  @NonNull
  public final FrameLayout shadowContainer;

  /**
   * The argument order must match the slot casts in the Impl constructor, since nothing checks the
   * pairing except the casts.
   */
  @NonNull
  public final android.widget.ImageView likeButtonHighlight;
  @NonNull
  public final android.widget.FrameLayout stickHeartContainer;
  public FragmentPlaybackLikeOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView heartAnimationView, FrameLayout countContainer,
      ImageView likeIcon, Space spaceView, View touchOverlay,
      LottieAnimationView likeAnimationView, FrameLayout likeContainer,
      ConstraintLayout rootLayout, StickButton stickButton, FrameLayout shadowContainer, android.widget.ImageView likeButtonHighlight, android.widget.FrameLayout stickHeartContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeButtonHighlight = likeButtonHighlight;
    this.stickHeartContainer = stickHeartContainer;
    this.heartAnimationView = heartAnimationView;
    this.countContainer = countContainer;
    this.likeIcon = likeIcon;
    this.spaceView = spaceView;
    this.touchOverlay = touchOverlay;
    this.likeAnimationView = likeAnimationView;
    this.likeContainer = likeContainer;
    this.rootLayout = rootLayout;
    this.stickButton = stickButton;
    this.shadowContainer = shadowContainer;
  }

  /**
   * Binds an existing view with the default component. The view must come from the like overlay
   * layout.
   */
  public static FragmentPlaybackLikeOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackLikeOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout.
    return (FragmentPlaybackLikeOverlayBinding)bind(component, view, R.layout.fragment_playback_like_overlay);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentPlaybackLikeOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes attachToParent through. When true, the root is added to parent during inflation.
   */
  @NonNull
  public static FragmentPlaybackLikeOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackLikeOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // All inflate variants end here with the same layout resource, so they differ only in parent
    // and attach handling.
    return (FragmentPlaybackLikeOverlayBinding)inflateInternal(inflater, R.layout.fragment_playback_like_overlay, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackLikeOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentPlaybackLikeOverlayBinding)inflateInternal(inflater, R.layout.fragment_playback_like_overlay, null, false, component);
  }
}
