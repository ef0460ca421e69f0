/*
 * Declares the ten views of a double-tap seek layout as public final fields: a touch area, a root
 * LinearLayout, and backward and forward sets of icon, label, background and ripple. Static
 * inflate and bind entry points create or attach the binding; the overloads without a component
 * use DataBindingUtil's default component and delegate to deprecated ones that call
 * ViewDataBinding with layout R.layout.fragment_playback_double_tap_seek. A generated subclass
 * passes the mapped views into the constructor.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;

/**
 * Views and variables of layout fragment_playback_double_tap_seek, bound by FragmentPlaybackDoubleTapSeekBindingImpl.
 */
public abstract class FragmentPlaybackDoubleTapSeekBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout touchArea;

  @NonNull
  public final ImageView backwardIcon;

  @NonNull
  public final ImageView forwardIcon;

  @NonNull
  public final TextView backwardLabel;

  /**
   * A field of the binding like the others, distinct from the binding's own root view returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The two background fields differ in type: the backward one is a ConstraintLayout, the forward
   * one an ImageView, so code that treats both sides alike has to work through View.
   */
  @NonNull
  public final ConstraintLayout backwardBackground;

  @NonNull
  public final ImageView backwardRipple;

  @NonNull
  public final ImageView forwardBackground;

  @NonNull
  public final TextView forwardLabel;

  @NonNull
  public final ImageView forwardRipple;

  /**
   * All ten views are positional, so the subclass must pass them in exactly this order; swapping
   * two of the same type compiles but binds the wrong view.
   */
  protected FragmentPlaybackDoubleTapSeekBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout touchArea, ImageView backwardIcon, ImageView forwardIcon, TextView backwardLabel, LinearLayout rootLayout, ConstraintLayout backwardBackground, ImageView backwardRipple, ImageView forwardBackground, TextView forwardLabel, ImageView forwardRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.touchArea = touchArea;
    this.backwardIcon = backwardIcon;
    this.forwardIcon = forwardIcon;
    this.backwardLabel = backwardLabel;
    this.rootLayout = rootLayout;
    this.backwardBackground = backwardBackground;
    this.backwardRipple = backwardRipple;
    this.forwardBackground = forwardBackground;
    this.forwardLabel = forwardLabel;
    this.forwardRipple = forwardRipple;
  }

  @NonNull
  public static FragmentPlaybackDoubleTapSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackDoubleTapSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // unattached.
    return ViewDataBinding.<FragmentPlaybackDoubleTapSeekBinding>inflateInternal(inflater, R.layout.fragment_playback_double_tap_seek, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackDoubleTapSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackDoubleTapSeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentPlaybackDoubleTapSeekBinding>inflateInternal(inflater, R.layout.fragment_playback_double_tap_seek, null, false, component);
  }

  public static FragmentPlaybackDoubleTapSeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackDoubleTapSeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from this layout; the cast assumes the binding found or created
    // for it has this type.
    return (FragmentPlaybackDoubleTapSeekBinding) bind(component, view, R.layout.fragment_playback_double_tap_seek);
  }
}
