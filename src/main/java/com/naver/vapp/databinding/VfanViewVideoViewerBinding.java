package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.playback.widget.PlaybackView;
import com.naver.vapp.base.widget.vfan.UrlImageView;

/**
 * Data-binding base for the video viewer layout; it holds eleven non-null view references and
 * declares no binding variables.
 */
public abstract class VfanViewVideoViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout controlLayout;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final LinearLayout playStatusIv;

  @NonNull
  public final TextView playTimeTv;

  @NonNull
  public final PlaybackView playbackView;

  @NonNull
  public final AspectRatioFrameLayout playerLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView resolutionTv;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final UrlImageView thumbnailIv;

  @NonNull
  public final TextView totalTimeTv;

  public VfanViewVideoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout controlLayout, TextView errorTv, LinearLayout playStatusIv,
      TextView playTimeTv, PlaybackView playbackView, AspectRatioFrameLayout playerLayout,
      ProgressBar progress, TextView resolutionTv, SeekBar seekbar, UrlImageView thumbnailIv,
      TextView totalTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlLayout = controlLayout;
    this.errorTv = errorTv;
    this.playStatusIv = playStatusIv;
    this.playTimeTv = playTimeTv;
    this.playbackView = playbackView;
    this.playerLayout = playerLayout;
    this.progress = progress;
    this.resolutionTv = resolutionTv;
    this.seekbar = seekbar;
    this.thumbnailIv = thumbnailIv;
    this.totalTimeTv = totalTimeTv;
  }

  /**
   * Inflates without a parent, so layout params from the root tag are not applied until the view
   * is added somewhere.
   */
  @NonNull
  public static VfanViewVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate or bind overload ends at the single R.layout.Pd layout; a view from another
   * layout will not bind as this type.
   */
  @Deprecated
  @NonNull
  public static VfanViewVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Pd, null, false, component);
  }

  @NonNull
  public static VfanViewVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanViewVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Pd, root, attachToRoot, component);
  }

  public static VfanViewVideoViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VfanViewVideoViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the generated binding for R.layout.Pd being this class or a subclass.
    return (VfanViewVideoViewerBinding)bind(component, view, R.layout.Pd);
  }
}
