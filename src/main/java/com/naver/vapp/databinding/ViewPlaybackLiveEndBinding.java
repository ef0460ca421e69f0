package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.playback.component.VideoListFragment;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.VideoImageView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Abstract binding for the live-end playlist card. Each public view field is set once in the
 * constructor and never reassigned; the only bound variable is the playlist view model.
 */
public abstract class ViewPlaybackLiveEndBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final VideoImageView thumbnailView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final View dimView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final WatchedProgressView progressView;

  /**
   * Stays null until setPlaylistViewModel is called. Subclasses must store it here so that
   * getPlaylistViewModel returns the same instance.
   */
  @Bindable
  protected VideoListFragment.PlaylistViewModel mPlaylistViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to. The view
   * arguments must arrive in exactly the order of the field assignments below.
   */
  protected ViewPlaybackLiveEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, VideoImageView thumbnailView, BadgeView badgeView, TextView statusView,
      FrameLayout containerView, View dimView, View shadowView, View dividerView,
      TextView titleView, ConstraintLayout overlayLayout, WatchedProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.thumbnailView = thumbnailView;
    this.badgeView = badgeView;
    this.statusView = statusView;
    this.containerView = containerView;
    this.dimView = dimView;
    this.shadowView = shadowView;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.overlayLayout = overlayLayout;
    this.progressView = progressView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is allowed and
   * clears the bound values.
   */
  public abstract void setPlaylistViewModel(@Nullable VideoListFragment.PlaylistViewModel playlistViewModel);

  @Nullable
  public VideoListFragment.PlaylistViewModel getPlaylistViewModel() {
    return mPlaylistViewModel;
  }

  @NonNull
  public static ViewPlaybackLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.view_playback_live_end with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to the binding adapters. Passing null means no
    // component-specific adapters are used.
    return ViewDataBinding.<ViewPlaybackLiveEndBinding>inflateInternal(inflater, R.layout.view_playback_live_end, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlaybackLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a future container are not applied here.
    return ViewDataBinding.<ViewPlaybackLiveEndBinding>inflateInternal(inflater, R.layout.view_playback_live_end, null, false, component);
  }

  public static ViewPlaybackLiveEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackLiveEndBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The view must come from
    // R.layout.view_playback_live_end, or the cast fails.
    return (ViewPlaybackLiveEndBinding)bind(component, view, R.layout.view_playback_live_end);
  }
}
