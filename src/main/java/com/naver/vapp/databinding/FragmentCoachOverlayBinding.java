/*
 * Declares the fragment_coach_overlay binding, which exposes five views and no data variables: the
 * LayoutFrameLayout root, a RelativeLayout content area, a plain View, a TextView and a close
 * ImageView. FragmentCoachOverlayBindingImpl hands the views to the constructor. The static
 * inflate and bind overloads obtain the binding through ViewDataBinding with this layout id, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;
import com.naver.vapp.ui.widget.LayoutFrameLayout;

public abstract class FragmentCoachOverlayBinding extends ViewDataBinding {
  /**
   * The layout's root view itself, which the Impl takes from slot 0 of the bindings array.
   */
  @NonNull
  public final LayoutFrameLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View triangleView;

  @NonNull
  public final TextView coachTextView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * With no variables there is nothing to observe, and the Impl passes 0 for _localFieldCount.
   */
  protected FragmentCoachOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutFrameLayout rootLayout, RelativeLayout contentLayout, View triangleView, TextView coachTextView, ImageView closeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.triangleView = triangleView;
    this.coachTextView = coachTextView;
    this.closeImageView = closeImageView;
  }

  /**
   * Uses the default component; with attachToRoot true the layout is added to root.
   */
  @NonNull
  public static FragmentCoachOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoachOverlayBinding>inflateInternal(inflater, R.layout.fragment_coach_overlay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the overlay is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentCoachOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoachOverlayBinding>inflateInternal(inflater, R.layout.fragment_coach_overlay, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout using the default component.
   */
  public static FragmentCoachOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCoachOverlayBinding)bind(component, view, R.layout.fragment_coach_overlay);
  }
}
