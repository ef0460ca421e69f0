package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;

/**
 * Base binding for the live overlay layout: exposes its four views and has no variables.
 */
public abstract class FragmentPlaybackLiveOverlayBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedLinearLayout cardboardButton;

  @NonNull
  public final ConstraintLayout liveOverlay;

  @NonNull
  public final AlphaPressedLinearLayout resizeButton;

  @NonNull
  public final ImageView resizeButtonImage;

  /**
   * The local field count comes from the generated subclass; it is 0 for this layout.
   */
  public FragmentPlaybackLiveOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedLinearLayout cardboardButton,
      ConstraintLayout liveOverlay, AlphaPressedLinearLayout resizeButton,
      ImageView resizeButtonImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardboardButton = cardboardButton;
    this.liveOverlay = liveOverlay;
    this.resizeButton = resizeButton;
    this.resizeButtonImage = resizeButtonImage;
  }

  @NonNull
  public static FragmentPlaybackLiveOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentPlaybackLiveOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return inflateInternal(inflater, R.layout.L3, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPlaybackLiveOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentPlaybackLiveOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // With attachToParent true the inflated view is added to parent; parent may be null only when
    // attachToParent is false.
    return inflateInternal(inflater, R.layout.L3, parent, attachToParent, bindingComponent);
  }
  public static FragmentPlaybackLiveOverlayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentPlaybackLiveOverlayBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from the layout named here; another layout gives a
    // binding of a different type.
    return (FragmentPlaybackLiveOverlayBinding)bind(bindingComponent, view, R.layout.L3);
  }
}
