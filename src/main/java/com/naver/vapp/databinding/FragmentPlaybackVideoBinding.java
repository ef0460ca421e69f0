package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.naver.media.nplayer.ui.SubtitleView;
import com.naver.vapp.R;

import tv.vlive.ui.playback.widget.PlaybackView;

/**
 * Base binding for the playback video layout. The gradation layout is an included child binding,
 * and the two control sets are view stubs that inflate only on demand.
 */
public abstract class FragmentPlaybackVideoBinding extends ViewDataBinding {
  @NonNull
  public final ViewPlaybackGradationBinding gradationLayout;

  @NonNull
  public final View topGradientView;

  @NonNull
  public final View bottomGradientView;

  @NonNull
  public final ViewStubProxy landscapeControlsStub;

  @NonNull
  public final ViewStubProxy portraitControlsStub;

  @NonNull
  public final PlaybackView playbackView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final View overlayView;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The visibility is passed in as an observable, so the Impl can watch it and not only the
   * reference.
   */
  @Bindable
  protected ObservableBoolean mVideoVisibility;

  protected FragmentPlaybackVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPlaybackGradationBinding gradationLayout, View topGradientView, View bottomGradientView,
      ViewStubProxy landscapeControlsStub, ViewStubProxy portraitControlsStub,
      PlaybackView playbackView, FrameLayout playerContainer, View overlayView,
      SubtitleView subtitleView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradationLayout = gradationLayout;
    // Links the child binding so that it runs its bindings together with this one and follows the
    // same lifecycle owner.
    setContainedBinding(this.gradationLayout);
    this.topGradientView = topGradientView;
    this.bottomGradientView = bottomGradientView;
    // The ViewStubProxy stays non-null even before the stub is inflated. Its binding exists only
    // after inflation.
    this.landscapeControlsStub = landscapeControlsStub;
    this.portraitControlsStub = portraitControlsStub;
    this.playbackView = playbackView;
    this.playerContainer = playerContainer;
    this.overlayView = overlayView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
  }

  /**
   * The Impl stores the observable and marks it dirty for the next rebind.
   */
  public abstract void setVideoVisibility(@Nullable ObservableBoolean VideoVisibility);

  @Nullable
  public ObservableBoolean getVideoVisibility() {
    return mVideoVisibility;
  }

  @NonNull
  public static FragmentPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_playback_video and returns its binding. The included gradation binding is
    // created in the same step.
    return ViewDataBinding.<FragmentPlaybackVideoBinding>inflateInternal(inflater, R.layout.fragment_playback_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no parent layout params are applied to the root.
    return ViewDataBinding.<FragmentPlaybackVideoBinding>inflateInternal(inflater, R.layout.fragment_playback_video, null, false, component);
  }

  public static FragmentPlaybackVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_playback_video. Otherwise the cast fails.
    return (FragmentPlaybackVideoBinding)bind(component, view, R.layout.fragment_playback_video);
  }
}
