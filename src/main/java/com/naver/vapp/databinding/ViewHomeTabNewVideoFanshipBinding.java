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
 * Binding for the view_home_tab_new_video_fanship layout. Each public field is a view from that
 * layout, and the subclass supplies setViewModel and the code that pushes values into the views.
 */
public abstract class ViewHomeTabNewVideoFanshipBinding extends ViewDataBinding {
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
   * Set through setViewModel. Null is accepted, and the subclass then binds empty or zero values.
   */
  @Bindable
  protected VideoViewModel viewModel;

  /**
   * _localFieldCount is the number of observables this binding can track. The subclass passes 1,
   * for the isCurrentVideo flag.
   */
  protected ViewHomeTabNewVideoFanshipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpace, TextView channelNameText, TextView countText, View divider,
      TextView durationText, AlphaPressedFrameLayout frameLayout, TextView dateText,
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
   * Implementations store the model, mark it dirty and schedule a rebind. Views change on the next
   * binding pass, not inside this call.
   */
  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * root supplies layout params. With attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static ViewHomeTabNewVideoFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTabNewVideoFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeTabNewVideoFanshipBinding>inflateInternal(inflater, R.layout.view_home_tab_new_video_fanship, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the root view itself, and
   * no parent layout params are applied.
   */
  @NonNull
  public static ViewHomeTabNewVideoFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTabNewVideoFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeTabNewVideoFanshipBinding>inflateInternal(inflater, R.layout.view_home_tab_new_video_fanship, null, false, component);
  }

  /**
   * The view must have been inflated from view_home_tab_new_video_fanship, because the overload
   * below casts the result to this type.
   */
  public static ViewHomeTabNewVideoFanshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTabNewVideoFanshipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeTabNewVideoFanshipBinding)bind(component, view, R.layout.view_home_tab_new_video_fanship);
  }
}
