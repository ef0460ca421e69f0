package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Binding for the fragment_playback_continue_overlay layout. It declares no bindable variable, so
 * its views are only driven by code that reads these fields.
 */
public abstract class FragmentPlaybackContinueOverlayBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView cancelButton;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final AlphaPressedRelativeLayout closeButton;

  @NonNull
  public final ConstraintLayout continueOverlay;

  @NonNull
  public final View dim;

  @NonNull
  public final View gradationLandscapeBottom;

  @NonNull
  public final View gradationLandscapeTop;

  @NonNull
  public final View gradationMinimizedBottom;

  @NonNull
  public final View gradationMinimizedTop;

  @NonNull
  public final View gradationPortraitBottom;

  @NonNull
  public final View gradationPortraitTop;

  @NonNull
  public final AlphaPressedFrameLayout playButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AlphaPressedLinearLayout replayButton;

  @NonNull
  public final AlphaPressedLinearLayout resizeButton;

  @NonNull
  public final ImageView resizeButtonImage;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoName;

  /**
   * The six gradient fields and dim are all plain View and are matched by position only. Keep the
   * argument order in step with the field assignments, or the landscape, minimized and portrait
   * gradients get mixed up without any compile error.
   */
  @NonNull
  public final android.widget.ImageView pipButton;
  public FragmentPlaybackContinueOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedTextView cancelButton, TextView channelName,
      AlphaPressedRelativeLayout closeButton, ConstraintLayout continueOverlay, View dim,
      View gradationLandscapeBottom, View gradationLandscapeTop, View gradationMinimizedBottom,
      View gradationMinimizedTop, View gradationPortraitBottom, View gradationPortraitTop,
      AlphaPressedFrameLayout playButton, ProgressBar progress,
      AlphaPressedLinearLayout replayButton, AlphaPressedLinearLayout resizeButton,
      ImageView resizeButtonImage, ImageView thumbnail, TextView title, TextView videoName, android.widget.ImageView pipButton) {
    // The superclass constructor runs first and receives the root. The view fields below are null
    // until their assignments complete.
    super(_bindingComponent, _root, _localFieldCount);
    this.pipButton = pipButton;
    this.cancelButton = cancelButton;
    this.channelName = channelName;
    this.closeButton = closeButton;
    this.continueOverlay = continueOverlay;
    this.dim = dim;
    this.gradationLandscapeBottom = gradationLandscapeBottom;
    this.gradationLandscapeTop = gradationLandscapeTop;
    this.gradationMinimizedBottom = gradationMinimizedBottom;
    this.gradationMinimizedTop = gradationMinimizedTop;
    this.gradationPortraitBottom = gradationPortraitBottom;
    this.gradationPortraitTop = gradationPortraitTop;
    this.playButton = playButton;
    this.progress = progress;
    this.replayButton = replayButton;
    this.resizeButton = resizeButton;
    this.resizeButtonImage = resizeButtonImage;
    this.thumbnail = thumbnail;
    this.title = title;
    this.videoName = videoName;
  }

  @NonNull
  public static FragmentPlaybackContinueOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. The deprecated overloads exist only for callers that
    // supply their own component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackContinueOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both a null parent and attachToRoot false are passed, so the returned root is unattached and
    // has no parent-derived layout params.
    return ViewDataBinding.<FragmentPlaybackContinueOverlayBinding>inflateInternal(inflater, R.layout.fragment_playback_continue_overlay, null, false, component);
  }

  @NonNull
  public static FragmentPlaybackContinueOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackContinueOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackContinueOverlayBinding>inflateInternal(inflater, R.layout.fragment_playback_continue_overlay, root, attachToRoot, component);
  }

  /**
   * Accepts only a root inflated from fragment_playback_continue_overlay. A view from another
   * layout makes the cast in the two-argument overload fail.
   */
  public static FragmentPlaybackContinueOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackContinueOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPlaybackContinueOverlayBinding)bind(component, view, R.layout.fragment_playback_continue_overlay);
  }
}
