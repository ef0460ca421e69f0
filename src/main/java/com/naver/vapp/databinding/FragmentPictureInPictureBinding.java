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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.zentemex.ui.ZenteMexView;
import com.naver.zentemex.video.VideoView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.playback.component.PIPOverlayViewModel;
import com.naver.vapp.ui.playback.widget.VLiveMultiViewLayout;

/**
 * Binding for the fragment_picture_in_picture layout. It holds the player, overlays and gradient
 * views, plus one bindable overlay view model.
 */
public abstract class FragmentPictureInPictureBinding extends ViewDataBinding {
  @NonNull
  public final View advertisingDim;

  @NonNull
  public final ConstraintLayout advertisingOverlay;

  @NonNull
  public final ImageView advertisingThumbnail;

  @NonNull
  public final ConstraintLayout continueOverlay;

  @NonNull
  public final View dim;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout errorOverlay;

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
  public final VLiveMultiViewLayout multiViewLayout;

  @NonNull
  public final AlphaPressedFrameLayout playButton;

  @NonNull
  public final ZenteMexView playerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final VideoView videoView;

  /**
   * Change this only through setOverlayViewModel. Writing the field directly skips the binding's
   * refresh, so the views keep showing the old model.
   */
  @Bindable
  public PIPOverlayViewModel mOverlayViewModel;

  /**
   * Views are matched to fields by argument position, not by name. Reordering parameters of the
   * same type, such as the many plain View gradients, silently swaps which view each field refers
   * to.
   */
  public FragmentPictureInPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View advertisingDim, ConstraintLayout advertisingOverlay,
      ImageView advertisingThumbnail, ConstraintLayout continueOverlay, View dim,
      TextView errorMessage, ConstraintLayout errorOverlay, View gradationLandscapeBottom,
      View gradationLandscapeTop, View gradationMinimizedBottom, View gradationMinimizedTop,
      View gradationPortraitBottom, View gradationPortraitTop,
      VLiveMultiViewLayout multiViewLayout, AlphaPressedFrameLayout playButton,
      ZenteMexView playerView, ProgressBar progress, ImageView thumbnail,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advertisingDim = advertisingDim;
    this.advertisingOverlay = advertisingOverlay;
    this.advertisingThumbnail = advertisingThumbnail;
    this.continueOverlay = continueOverlay;
    this.dim = dim;
    this.errorMessage = errorMessage;
    this.errorOverlay = errorOverlay;
    this.gradationLandscapeBottom = gradationLandscapeBottom;
    this.gradationLandscapeTop = gradationLandscapeTop;
    this.gradationMinimizedBottom = gradationMinimizedBottom;
    this.gradationMinimizedTop = gradationMinimizedTop;
    this.gradationPortraitBottom = gradationPortraitBottom;
    this.gradationPortraitTop = gradationPortraitTop;
    this.multiViewLayout = multiViewLayout;
    this.playButton = playButton;
    this.playerView = playerView;
    this.progress = progress;
    this.thumbnail = thumbnail;
    this.videoView = videoView;
  }

  /**
   * The implementation records the model and schedules the bound expressions to re-run. Passing
   * null is allowed and detaches the views from any model.
   */
  public abstract void setOverlayViewModel(@Nullable PIPOverlayViewModel overlayViewModel);

  @Nullable
  public PIPOverlayViewModel getOverlayViewModel() {
    return mOverlayViewModel;
  }

  @NonNull
  public static FragmentPictureInPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureInPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout's root params are not resolved against a container,
    // and the caller must attach the returned root.
    return ViewDataBinding.<FragmentPictureInPictureBinding>inflateInternal(inflater, R.layout.fragment_picture_in_picture, null, false, component);
  }

  @NonNull
  public static FragmentPictureInPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureInPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPictureInPictureBinding>inflateInternal(inflater, R.layout.fragment_picture_in_picture, root, attachToRoot, component);
  }

  /**
   * The view must come from fragment_picture_in_picture. Otherwise the cast in the two-argument
   * overload fails.
   */
  public static FragmentPictureInPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureInPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPictureInPictureBinding)bind(component, view, R.layout.fragment_picture_in_picture);
  }
}
