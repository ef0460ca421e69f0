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
 * Abstract binding for R.layout.view_home_tab_popular_video. It exposes the video image and holds
 * a VideoViewModel.
 */
public abstract class ViewHomeTabPopularVideoBinding extends ViewDataBinding {
  @NonNull
  public final VideoImageView videoImage;

  /**
   * Implementations of setViewModel assign this field. The getter returns it as last set, possibly
   * null.
   */
  @Bindable
  protected VideoViewModel mViewModel;

  protected ViewHomeTabPopularVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoImageView videoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoImage = videoImage;
  }

  /**
   * Implementations are expected to mark the model dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeTabPopularVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabPopularVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ViewHomeTabPopularVideoBinding>inflateInternal(inflater, R.layout.view_home_tab_popular_video, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabPopularVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabPopularVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are ignored by LayoutInflater.
    return ViewDataBinding.<ViewHomeTabPopularVideoBinding>inflateInternal(inflater, R.layout.view_home_tab_popular_video, null, false, component);
  }

  public static ViewHomeTabPopularVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTabPopularVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ViewHomeTabPopularVideoBinding)bind(component, view, R.layout.view_home_tab_popular_video);
  }
}
