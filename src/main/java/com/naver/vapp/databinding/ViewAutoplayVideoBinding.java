package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.zentemex.video.VideoView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.VideoImageView;

/**
 * Abstract binding for layout Zd, which wraps the player container, video view, shutter and click
 * area.
 */
public abstract class ViewAutoplayVideoBinding extends ViewDataBinding {
  @NonNull
  public final View clickArea;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final VideoImageView shutter;

  @NonNull
  public final VideoView videoView;

  /**
   * clickArea is a plain View, so the layout can use any view type for it.
   */
  public ViewAutoplayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickArea, FrameLayout playerContainer, VideoImageView shutter, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.playerContainer = playerContainer;
    this.shutter = shutter;
    this.videoView = videoView;
  }

  @NonNull
  public static ViewAutoplayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAutoplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the overload that inflates into root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAutoplayVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Relies on R.layout.Zd being bound to this class.
    return (ViewAutoplayVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Zd, root, attachToRoot,
        bindingComponent);
  }

  public static ViewAutoplayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAutoplayVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view that is the root of an inflated Zd layout.
    return (ViewAutoplayVideoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.Zd);
  }

  @Deprecated
  @NonNull
  public static ViewAutoplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewAutoplayVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Zd, null, false,
        bindingComponent);
  }
}
