package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeProgressManager;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

/**
 * Base binding for the video item; it holds views and three bindable variables whose setters are
 * generated in the implementation.
 */
public abstract class ViewChannelhomeCelebNewVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final RatioCardView thumbnailCard;

  @NonNull
  public final AutoPlayVideoView videoView;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView playCountView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final WatchedProgressView watchedProgressView;

  /**
   * The bindable variables should only be changed through their setters so a rebind is scheduled.
   */
  @Bindable
  public Post mPost;

  @Bindable
  public ChannelHomeProgressManager mProgressManager;

  @Bindable
  public IVideoModel mVideoModel;

  /**
   * The views are passed positionally by the implementation from the mapped array; their order
   * must stay in sync with it.
   */
  public ViewChannelhomeCelebNewVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, View divider, TextView dateView,
      BadgeView badgeView, ImageView thumbnailImage, TableLayout infoTable, TextView countView,
      TextView nicknameView, RatioCardView thumbnailCard, AutoPlayVideoView videoView,
      TextView likeCountView, TextView playCountView, ImageView profileImageView,
      WatchedProgressView watchedProgressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.divider = divider;
    this.dateView = dateView;
    this.badgeView = badgeView;
    this.thumbnailImage = thumbnailImage;
    this.infoTable = infoTable;
    this.countView = countView;
    this.nicknameView = nicknameView;
    this.thumbnailCard = thumbnailCard;
    this.videoView = videoView;
    this.likeCountView = likeCountView;
    this.playCountView = playCountView;
    this.profileImageView = profileImageView;
    this.watchedProgressView = watchedProgressView;
  }

  public abstract void setPost(@Nullable Post post);

  @Nullable
  public Post getPost() {
    return mPost;
  }

  public abstract void setProgressManager(@Nullable ChannelHomeProgressManager progressManager);

  @Nullable
  public ChannelHomeProgressManager getProgressManager() {
    return mProgressManager;
  }

  public abstract void setVideoModel(@Nullable IVideoModel videoModel);

  @Nullable
  public IVideoModel getVideoModel() {
    return mVideoModel;
  }

  @NonNull
  public static ViewChannelhomeCelebNewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, so any adapters tied to another component are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChannelhomeCelebNewVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChannelhomeCelebNewVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root gets no layout params until it is attached.
    return (ViewChannelhomeCelebNewVideoBinding)inflateInternal(inflater, R.layout.view_channelhome_celeb_new_video, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewChannelhomeCelebNewVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ViewChannelhomeCelebNewVideoBinding)inflateInternal(inflater, R.layout.view_channelhome_celeb_new_video, parent, attachToParent, component);
  }

  /**
   * The view must be the root of this layout, or this binding type cannot be produced.
   */
  public static ViewChannelhomeCelebNewVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChannelhomeCelebNewVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewChannelhomeCelebNewVideoBinding)bind(component, view, R.layout.view_channelhome_celeb_new_video);
  }
}
