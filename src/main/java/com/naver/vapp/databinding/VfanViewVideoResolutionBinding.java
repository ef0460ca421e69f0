package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.playback.nplayer.VideoTrackInfo;
import com.naver.vapp.base.playback.nplayer.VideoViewerView;

public abstract class VfanViewVideoResolutionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView resolutionBadge;

  @NonNull
  public final TextView title;

  @Bindable
  public VideoViewerView mVideoViewerView;

  @Bindable
  public VideoTrackInfo mVideoTrackInfo;

  public VfanViewVideoResolutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView resolutionBadge, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resolutionBadge = resolutionBadge;
    this.title = title;
  }

  /**
   * The setter is abstract, and the getter below only returns the field. Setting the field
   * directly skips the subclass's setter.
   */
  public abstract void setVideoViewerView(@Nullable VideoViewerView videoViewerView);

  @Nullable
  public VideoViewerView getVideoViewerView() {
    return mVideoViewerView;
  }

  public abstract void setVideoTrackInfo(@Nullable VideoTrackInfo videoTrackInfo);

  @Nullable
  public VideoTrackInfo getVideoTrackInfo() {
    return mVideoTrackInfo;
  }

  @NonNull
  public static VfanViewVideoResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation with no component given uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VfanViewVideoResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attachment to root is left to inflateInternal. Unlike the view bindings above, this method
    // has no addView of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VfanViewVideoResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component overloads are deprecated, and the non-deprecated forms pass the
    // default component.
    return ViewDataBinding.<VfanViewVideoResolutionBinding>inflateInternal(inflater, R.layout.Od, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VfanViewVideoResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VfanViewVideoResolutionBinding>inflateInternal(inflater, R.layout.Od, null, false, component);
  }

  public static VfanViewVideoResolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VfanViewVideoResolutionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. ViewDataBinding.bind chooses the
    // binding class by layout ID, so a view from another layout does not yield this type.
    return (VfanViewVideoResolutionBinding) ViewDataBinding.bind(component, view, R.layout.Od);
  }
}
