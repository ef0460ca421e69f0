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

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;

/**
 * View holder for fragment_live_animation. It declares no binding variables, so callers drive the
 * image, text and Lottie views directly.
 */
public abstract class FragmentLiveAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animationImageView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final LottieAnimationView lottieCountView;

  @NonNull
  public final RelativeLayout lottieLayout;

  @NonNull
  public final LottieAnimationView lottieLoadingView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Views are stored in the same-named fields, and the subclass must pass them in this order.
   */
  public FragmentLiveAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animationImageView, TextView descTextView, LottieAnimationView lottieCountView,
      RelativeLayout lottieLayout, LottieAnimationView lottieLoadingView,
      TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationImageView = animationImageView;
    this.descTextView = descTextView;
    this.lottieCountView = lottieCountView;
    this.lottieLayout = lottieLayout;
    this.lottieLoadingView = lottieLoadingView;
    this.messageTextView = messageTextView;
  }

  /**
   * Inflates without a parent container, so the root gets no layout params from one.
   */
  @NonNull
  public static FragmentLiveAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (FragmentLiveAnimationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_animation, root, attachToRoot, _bindingComponent);
  }

  /**
   * Kept for callers that supply their own binding component. The inflate overloads use the
   * default component.
   */
  @Deprecated
  @NonNull
  public static FragmentLiveAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (FragmentLiveAnimationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_animation, null, false, _bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_live_animation layout.
   */
  public static FragmentLiveAnimationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveAnimationBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentLiveAnimationBinding)bind(_bindingComponent, view, R.layout.fragment_live_animation);
  }
}
