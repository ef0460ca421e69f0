package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.playback.widget.PlaybackView;

/**
 * Binding for R.layout.vod_test_fragment. It declares no bindable variables, so all state goes
 * through the public view fields.
 */
@SuppressWarnings("unchecked")
public abstract class VodTestFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button playButton;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final Button seekButton;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PlaybackView playbackView;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView bufferText;

  @NonNull
  public final TextView logText;

  /**
   * Five Buttons and five TextViews share types; a reordered argument list still compiles but
   * binds the wrong controls, so it must match the concrete subclass.
   */
  protected VodTestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button playButton, Button pauseButton, Button seekButton, Button stopButton,
      Button resetButton, TextView statusText, LoadingView loadingView, PlaybackView playbackView,
      TextView positionText, TextView durationText, TextView bufferText, TextView logText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.seekButton = seekButton;
    this.stopButton = stopButton;
    this.resetButton = resetButton;
    this.statusText = statusText;
    this.loadingView = loadingView;
    this.playbackView = playbackView;
    this.positionText = positionText;
    this.durationText = durationText;
    this.bufferText = bufferText;
    this.logText = logText;
  }

  @NonNull
  public static VodTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the returned binding's root is the inflated layout root, which
    // has been added to root.
    return ViewDataBinding.<VodTestFragmentBinding>inflateInternal(inflater, R.layout.vod_test_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VodTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VodTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must attach the root, for example as a fragment's
    // content view.
    return ViewDataBinding.<VodTestFragmentBinding>inflateInternal(inflater, R.layout.vod_test_fragment, null, false, component);
  }

  public static VodTestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodTestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views built from vod_test_fragment.
    return (VodTestFragmentBinding) ViewDataBinding.bind(component, view, R.layout.vod_test_fragment);
  }
}
