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

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;

/**
 * Binding for the double tap seek layout, holding a backward group and a forward group, each with
 * a layout, a Lottie animation and a text view.
 */
public abstract class FragmentDoubleTapSeekBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backward;

  @NonNull
  public final LottieAnimationView backwardAnimation;

  @NonNull
  public final TextView backwardTv;

  @NonNull
  public final ConstraintLayout forward;

  @NonNull
  public final LottieAnimationView forwardAnimation;

  @NonNull
  public final TextView forwardTv;

  /**
   * Arguments go backward group first and then forward group; the subclass passes bindings slots 1
   * to 6 in that same order.
   */
  public FragmentDoubleTapSeekBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout backward, LottieAnimationView backwardAnim,
      TextView backwardTv, ConstraintLayout forward, LottieAnimationView forwardAnim,
      TextView forwardTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backward = backward;
    this.backwardAnimation = backwardAnim;
    this.backwardTv = backwardTv;
    this.forward = forward;
    this.forwardAnimation = forwardAnim;
    this.forwardTv = forwardTv;
  }

  @NonNull
  public static FragmentDoubleTapSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoubleTapSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is not attached to any parent; the caller adds it where it belongs.
    return ViewDataBinding.<FragmentDoubleTapSeekBinding>inflateInternal(inflater, R.layout.a2, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDoubleTapSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDoubleTapSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentDoubleTapSeekBinding>inflateInternal(inflater, R.layout.a2, root, attachToRoot, bindingComponent);
  }

  public static FragmentDoubleTapSeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoubleTapSeekBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binding a view that was not inflated from layout a2 fails at the cast.
    return (FragmentDoubleTapSeekBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.a2);
  }
}
