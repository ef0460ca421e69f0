package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;

import tv.vlive.ui.playback.widget.AutoPlayVideoView;
import tv.vlive.ui.viewmodel.uke.VideoViewModel;
import tv.vlive.ui.widget.BadgeView;

/**
 * Binding for the view_home_tab_new_video_normal layout. It has the same view fields and
 * VideoViewModel type as ViewHomeTabNewVideoFanshipBinding, but it inflates a different layout and
 * is a separate type.
 */
public abstract class ViewHomeTabNewVideoNormalBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AlphaPressedFrameLayout frameLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView toggleImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final AutoPlayVideoView videoView;

  /**
   * Set through setViewModel. A null value is allowed.
   */
  @Bindable
  protected VideoViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observables this binding may track.
   */
  protected ViewHomeTabNewVideoNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSpace, TextView channelNameText, TextView countText,
      View divider, TextView durationText, AlphaPressedFrameLayout frameLayout, TextView dateText,
      TextView titleText, BadgeView badgeView, LinearLayout infoLayout, ImageView toggleImage,
      TextView moreText, ImageView thumbnailImage, AutoPlayVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.channelNameText = channelNameText;
    this.countText = countText;
    this.divider = divider;
    this.durationText = durationText;
    this.frameLayout = frameLayout;
    this.dateText = dateText;
    this.titleText = titleText;
    this.badgeView = badgeView;
    this.infoLayout = infoLayout;
    this.toggleImage = toggleImage;
    this.moreText = moreText;
    this.thumbnailImage = thumbnailImage;
    this.videoView = videoView;
  }

  /**
   * Stores the model and schedules a rebind. The views update on the next binding pass, not during
   * this call.
   */
  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * root provides layout params. With attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static ViewHomeTabNewVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTabNewVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeTabNewVideoNormalBinding>inflateInternal(inflater, R.layout.view_home_tab_new_video_normal, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the caller must attach
   * the root view itself.
   */
  @NonNull
  public static ViewHomeTabNewVideoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTabNewVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeTabNewVideoNormalBinding>inflateInternal(inflater, R.layout.view_home_tab_new_video_normal, null, false, component);
  }

  /**
   * The view must come from view_home_tab_new_video_normal, because the overload below casts the
   * result to this type.
   */
  public static ViewHomeTabNewVideoNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTabNewVideoNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeTabNewVideoNormalBinding)bind(component, view, R.layout.view_home_tab_new_video_normal);
  }
}
