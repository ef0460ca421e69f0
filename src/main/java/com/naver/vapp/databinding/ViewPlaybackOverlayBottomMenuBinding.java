package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.ui.playback.widget.PlaybackImageView;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel;

/**
 * Binding for the overlay's bottom menu layout, with the VR, resize and replay views and one
 * overlay view model.
 */
public abstract class ViewPlaybackOverlayBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final PlaybackImageView imageVr;

  @NonNull
  public final PlaybackImageView resizeButtonImage;

  @NonNull
  public final AlphaPressedTextView replayText;

  @Bindable
  public PlaybackOverlayViewModel mOverlayViewModel;

  /**
   * The textReplay argument is stored in replayText. The field and parameter names differ, but
   * they refer to the same view.
   */
  public ViewPlaybackOverlayBottomMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlaybackImageView imageVr, PlaybackImageView resizeButtonImage,
      AlphaPressedTextView textReplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageVr = imageVr;
    this.resizeButtonImage = resizeButtonImage;
    this.replayText = textReplay;
  }

  /**
   * The implementing binding decides how a null model is rendered.
   */
  public abstract void setOverlayViewModel(@Nullable PlaybackOverlayViewModel overlayViewModel);

  @Nullable
  public PlaybackOverlayViewModel getOverlayViewModel() {
    return mOverlayViewModel;
  }

  @NonNull
  public static ViewPlaybackOverlayBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlaybackOverlayBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlaybackOverlayBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.oh, with the given component in place of the default one.
    return ViewDataBinding.<ViewPlaybackOverlayBottomMenuBinding>inflateInternal(inflater, R.layout.oh, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPlaybackOverlayBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlaybackOverlayBottomMenuBinding>inflateInternal(inflater, R.layout.oh, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.oh layout.
   */
  public static ViewPlaybackOverlayBottomMenuBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackOverlayBottomMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewPlaybackOverlayBottomMenuBinding)bind(component, view, R.layout.oh);
  }
}
