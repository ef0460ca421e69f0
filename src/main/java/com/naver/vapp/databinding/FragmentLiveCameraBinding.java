package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.naver.vapp.R;

/**
 * Binding for the live camera layout; it exposes three views and has no bound variables, so it
 * only saves findViewById calls.
 */
public abstract class FragmentLiveCameraBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioFrameLayout cameraLayout;

  @NonNull
  public final FrameLayout gradationLayout;

  @NonNull
  public final TextView rehearsalWatermark;

  /**
   * The view arguments come from the bindings array of the subclass, so their order must match the
   * casts made there.
   */
  public FragmentLiveCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioFrameLayout camera, FrameLayout gradation,
      TextView rehearsalWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraLayout = camera;
    this.gradationLayout = gradation;
    this.rehearsalWatermark = rehearsalWatermark;
  }

  @NonNull
  public static FragmentLiveCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing null as root with attachToRoot false returns a detached view whose layout params are
    // not resolved against any parent.
    return ViewDataBinding.<FragmentLiveCameraBinding>inflateInternal(inflater, R.layout.F2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      Object component) {
    // Always detached from any parent, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<FragmentLiveCameraBinding>inflateInternal(inflater, R.layout.F2, null, false, component);
  }

  public static FragmentLiveCameraBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the framework pick the matching binding class for a view that is already
    // inflated.
    return (FragmentLiveCameraBinding)bind(component, view, R.layout.F2);
  }
}
