package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.entity.board.Video;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.naver.vapp.R;

import tv.vlive.ui.playback.widget.PlaybackView;
import tv.vlive.ui.presenter.uke.PostViewVideoPresenter;

/**
 * Base binding for the post video item: seven views plus the Video and PlayerListener variables.
 */
public abstract class ViewPostItemVideoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView startButton;

  @NonNull
  public final PlaybackView playbackView;

  @NonNull
  public final AspectRatioFrameLayout playerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView resumeButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final UrlImageView thumbnailView;

  @NonNull
  public final com.naver.vapp.base.playback.widget.PlaybackView playerContainer;

  @NonNull
  public final ImageView muteIconView;

  /**
   * Marked bindable so changes raise property notifications for the listener and video variables.
   */
  @Bindable
  protected PostViewVideoPresenter.PlayerListener playerListener;

  @Bindable
  protected Video video;

  protected ViewPostItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView startButton, PlaybackView playbackView, AspectRatioFrameLayout playerLayout,
      ProgressBar progressBar, ImageView resumeButton, ImageView pauseButton,
      UrlImageView thumbnailView, com.naver.vapp.base.playback.widget.PlaybackView playerContainer,
      ImageView muteIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.playbackView = playbackView;
    this.playerLayout = playerLayout;
    this.progressBar = progressBar;
    this.resumeButton = resumeButton;
    this.pauseButton = pauseButton;
    this.thumbnailView = thumbnailView;
    this.playerContainer = playerContainer;
    this.muteIconView = muteIconView;
  }

  @Nullable
  public PostViewVideoPresenter.PlayerListener getPlayerListener() {
    return playerListener;
  }

  @Nullable
  public Video getVideo() {
    return video;
  }

  /**
   * Subclasses store the value, mark it dirty and request a rebind.
   */
  public abstract void setPlayerListener(@Nullable PostViewVideoPresenter.PlayerListener playerListener);

  public abstract void setVideo(@Nullable Video video);

  @NonNull
  public static ViewPostItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the global default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is not attached to a parent.
    return (ViewPostItemVideoBinding)androidx.databinding.ViewDataBinding.<ViewPostItemVideoBinding>inflateInternal(inflater, R.layout.view_post_item_video, null, false, bindingComponent);
  }

  @NonNull
  public static ViewPostItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the inflated view is added to root.
    return (ViewPostItemVideoBinding)androidx.databinding.ViewDataBinding.<ViewPostItemVideoBinding>inflateInternal(inflater, R.layout.view_post_item_video, root, attachToRoot, bindingComponent);
  }

  public static ViewPostItemVideoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPostItemVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Throws if the view was not inflated from view_post_item_video.
    return (ViewPostItemVideoBinding)bind(bindingComponent, view, R.layout.view_post_item_video);
  }
}
