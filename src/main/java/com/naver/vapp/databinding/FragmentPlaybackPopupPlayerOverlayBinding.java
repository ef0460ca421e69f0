package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;

/**
 * Binding for the popup player overlay: title and close areas, play and mute controls, the seek
 * bar with touch view and progress, buffering and loading spinners, the thumbnail, and the dim and
 * shadow layers. Every field is non-null after binding.
 */
public abstract class FragmentPlaybackPopupPlayerOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AlphaPressedFrameLayout closeLayout;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar bufferingProgress;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final View dimView;

  @NonNull
  public final AlphaPressedFrameLayout titleLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout muteLayout;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final ImageView seekTouchView;

  @NonNull
  public final ProgressBar seekProgress;

  @NonNull
  public final FrameLayout playButtonLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout seekLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final Space bottomSpace;

  /**
   * The parameter order is fixed and must match the casts in the matching Impl constructor.
   * Reordering any two fields of the same type compiles but binds the wrong views.
   */
  @NonNull
  public final android.widget.ProgressBar adProgressBar;
  @NonNull
  public final android.widget.ImageView badgeImage;
  @NonNull
  public final android.widget.TextView channelNameText;
  @NonNull
  public final android.view.View clickArea;
  @NonNull
  public final android.widget.ProgressBar continueProgressBar;
  @NonNull
  public final android.view.View fadeBackground;
  @NonNull
  public final android.view.View fadeLayer;
  @NonNull
  public final android.view.View fadeOverlay;
  @NonNull
  public final android.view.View nextVideoLayout;
  @NonNull
  public final android.view.View slideContainer;
  @NonNull
  public final android.view.View thumbnailCover;
  public FragmentPlaybackPopupPlayerOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AlphaPressedFrameLayout closeLayout,
      ImageView playIcon, ProgressBar bufferingProgress, LinearLayout controlLayout,
      View dimView, AlphaPressedFrameLayout titleLayout, TextView timeText,
      FrameLayout bottomLayout, View shadowView, ProgressBar loadingProgress,
      FrameLayout muteLayout, LinearLayout seekBarLayout, ImageView seekTouchView,
      ProgressBar seekProgress, FrameLayout playButtonLayout, TextView titleText,
      FrameLayout seekLayout, View overlayView, ImageView thumbnailImage, Space bottomSpace, android.widget.ProgressBar adProgressBar, android.widget.ImageView badgeImage, android.widget.TextView channelNameText, android.view.View clickArea, android.widget.ProgressBar continueProgressBar, android.view.View fadeBackground, android.view.View fadeLayer, android.view.View fadeOverlay, android.view.View nextVideoLayout, android.view.View slideContainer, android.view.View thumbnailCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adProgressBar = adProgressBar;
    this.badgeImage = badgeImage;
    this.channelNameText = channelNameText;
    this.clickArea = clickArea;
    this.continueProgressBar = continueProgressBar;
    this.fadeBackground = fadeBackground;
    this.fadeLayer = fadeLayer;
    this.fadeOverlay = fadeOverlay;
    this.nextVideoLayout = nextVideoLayout;
    this.slideContainer = slideContainer;
    this.thumbnailCover = thumbnailCover;
    this.rootLayout = rootLayout;
    this.closeLayout = closeLayout;
    this.playIcon = playIcon;
    this.bufferingProgress = bufferingProgress;
    this.controlLayout = controlLayout;
    this.dimView = dimView;
    this.titleLayout = titleLayout;
    this.timeText = timeText;
    this.bottomLayout = bottomLayout;
    this.shadowView = shadowView;
    this.loadingProgress = loadingProgress;
    this.muteLayout = muteLayout;
    this.seekBarLayout = seekBarLayout;
    this.seekTouchView = seekTouchView;
    this.seekProgress = seekProgress;
    this.playButtonLayout = playButtonLayout;
    this.titleText = titleText;
    this.seekLayout = seekLayout;
    this.overlayView = overlayView;
    this.thumbnailImage = thumbnailImage;
    this.bottomSpace = bottomSpace;
  }

  /**
   * Binds an already inflated popup overlay with the default component.
   */
  public static FragmentPlaybackPopupPlayerOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackPopupPlayerOverlayBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout and fails otherwise.
    return (FragmentPlaybackPopupPlayerOverlayBinding)bind(component, view, R.layout.fragment_playback_popup_player_overlay);
  }

  /**
   * Inflates without a parent, so the root has no parent layout params until it is added.
   */
  @NonNull
  public static FragmentPlaybackPopupPlayerOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller's parent supplies the layout params. With attachToParent true, the root is also
   * added to it.
   */
  @NonNull
  public static FragmentPlaybackPopupPlayerOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackPopupPlayerOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The shared inflate path for this layout. Parent and attach flags pass through unchanged.
    return (FragmentPlaybackPopupPlayerOverlayBinding)inflateInternal(inflater, R.layout.fragment_playback_popup_player_overlay, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackPopupPlayerOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent variant with no parent and no attach.
    return (FragmentPlaybackPopupPlayerOverlayBinding)inflateInternal(inflater, R.layout.fragment_playback_popup_player_overlay, null, false, component);
  }
}
