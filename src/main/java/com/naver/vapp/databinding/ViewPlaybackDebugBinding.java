package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the debug overlay layout, with no variables; it only holds the info text, the wifi
 * button and the root.
 */
public abstract class ViewPlaybackDebugBinding extends ViewDataBinding {
  @NonNull
  public final TextView debugInfoText;

  @NonNull
  public final Button debugWifiButton;

  @NonNull
  public final ConstraintLayout playbackDebug;

  public ViewPlaybackDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView debugInfoText, Button debugWifiButton, ConstraintLayout playbackDebug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugInfoText = debugInfoText;
    this.debugWifiButton = debugWifiButton;
    this.playbackDebug = playbackDebug;
  }

  @NonNull
  public static ViewPlaybackDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component that DataBindingUtil has registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlaybackDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ih and casts the result; any other layout fails the cast at runtime.
    return (ViewPlaybackDebugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ih, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewPlaybackDebugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ih, null, false, component);
  }

  public static ViewPlaybackDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must be the root of R.layout.ih.
    return (ViewPlaybackDebugBinding)bind(component, view, com.naver.vapp.R.layout.ih);
  }
}
