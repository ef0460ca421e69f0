package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the gradation overlay layout: a single root view with no variables.
 */
public abstract class ViewPlaybackGradationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout gradationOverlay;

  public ViewPlaybackGradationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout gradationOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradationOverlay = gradationOverlay;
  }

  @NonNull
  public static ViewPlaybackGradationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component that DataBindingUtil has registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlaybackGradationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackGradationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.jh and casts the result; a mismatched layout fails the cast at runtime.
    return (ViewPlaybackGradationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jh, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPlaybackGradationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewPlaybackGradationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jh, null, false, component);
  }

  public static ViewPlaybackGradationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackGradationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must be the root of R.layout.jh.
    return (ViewPlaybackGradationBinding)bind(component, view, com.naver.vapp.R.layout.jh);
  }
}
