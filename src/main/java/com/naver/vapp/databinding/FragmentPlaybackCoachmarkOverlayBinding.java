package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;

/**
 * Holds the five views of the coachmark overlay layout. Every inflate and bind overload resolves
 * to R.layout.F3.
 */
public abstract class FragmentPlaybackCoachmarkOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout balloonBody;

  @NonNull
  public final AlphaPressedFrameLayout balloonClose;

  @NonNull
  public final View balloonTail;

  @NonNull
  public final TextView balloonText;

  @NonNull
  public final ConstraintLayout coachmarkOverlay;

  public FragmentPlaybackCoachmarkOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout balloonBody, AlphaPressedFrameLayout balloonClose,
      View balloonTail, TextView balloonText, ConstraintLayout coachmarkOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balloonBody = balloonBody;
    this.balloonClose = balloonClose;
    this.balloonTail = balloonTail;
    this.balloonText = balloonText;
    this.coachmarkOverlay = coachmarkOverlay;
  }

  /**
   * Uses the default binding component. With attachToRoot set, the inflated view is added to root.
   */
  @NonNull
  public static FragmentPlaybackCoachmarkOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentPlaybackCoachmarkOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from R.layout.F3.
   */
  public static FragmentPlaybackCoachmarkOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These overloads take an explicit component. The non-deprecated ones pass the default one
   * instead.
   */
  @NonNull
  @Deprecated
  public static FragmentPlaybackCoachmarkOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackCoachmarkOverlayBinding>inflateInternal(inflater, R.layout.F3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackCoachmarkOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackCoachmarkOverlayBinding>inflateInternal(inflater, R.layout.F3, null, false, component);
  }

  @Deprecated
  public static FragmentPlaybackCoachmarkOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPlaybackCoachmarkOverlayBinding)bind(component, view, R.layout.F3);
  }
}
