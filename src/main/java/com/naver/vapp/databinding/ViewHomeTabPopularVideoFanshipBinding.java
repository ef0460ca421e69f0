package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.uke.VideoViewModel;
import tv.vlive.ui.widget.VideoImageView;

/**
 * Base binding for the fanship popular-video row. It holds the video image view and the bound
 * VideoViewModel, which getVideoViewModel returns as stored.
 */
public abstract class ViewHomeTabPopularVideoFanshipBinding extends ViewDataBinding {
  @NonNull
  public final VideoImageView videoImageView;

  @Bindable
  protected VideoViewModel videoViewModel;

  protected ViewHomeTabPopularVideoFanshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoImageView videoImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoImageView = videoImageView;
  }

  /**
   * Implementations must store the value and schedule a rebind. Assigning the protected field
   * directly does not update any view.
   */
  public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

  @Nullable
  public VideoViewModel getVideoViewModel() {
    return videoViewModel;
  }

  @NonNull
  public static ViewHomeTabPopularVideoFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if present.
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * without passing databinding component.
   */
  @Deprecated
  @NonNull
  public static ViewHomeTabPopularVideoFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeTabPopularVideoFanshipBinding>inflateInternal(inflater, R.layout.view_home_tab_popular_video_fanship, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabPopularVideoFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if present.
   *
   * @deprecated Use
   * {@link #inflate(LayoutInflater)}
   * without passing databinding component.
   */
  @Deprecated
  @NonNull
  public static ViewHomeTabPopularVideoFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewHomeTabPopularVideoFanshipBinding>inflateInternal(inflater, R.layout.view_home_tab_popular_video_fanship, null, false, component);
  }

  public static ViewHomeTabPopularVideoFanshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if present.
   *
   * @deprecated Use
   * {@link #bind(View)}
   * without passing databinding component.
   */
  @Deprecated
  public static ViewHomeTabPopularVideoFanshipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_home_tab_popular_video_fanship.
    return (ViewHomeTabPopularVideoFanshipBinding)bind(component, view, R.layout.view_home_tab_popular_video_fanship);
  }
}
