package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;
import com.naver.vapp.ui.live.filter.CircleProgressBar;

/**
 * Abstract binding for record layout Yd, holding fourteen child views; the root view is not
 * exposed as a field.
 */
public abstract class ViewAudioRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRecordBackgroundEffect;

  @NonNull
  public final ImageView btnRecordStatus;

  @NonNull
  public final LottieAnimationView btnRecordStatusAnimation;

  @NonNull
  public final LottieAnimationView btnRecordWave;

  @NonNull
  public final Group groupGuide;

  @NonNull
  public final ImageView ivRecordAgain;

  @NonNull
  public final ImageView ivSendResult;

  @NonNull
  public final CircleProgressBar recordProgress;

  @NonNull
  public final TextView tvGuideText1;

  @NonNull
  public final TextView tvGuideText2;

  @NonNull
  public final TextView tvRecordRetry;

  @NonNull
  public final TextView tvSendResult;

  @NonNull
  public final TextView tvTimeCountBold;

  @NonNull
  public final TextView tvTimeCountDim;

  /**
   * The order of the parameters must match the casts from bindings in ViewAudioRecordBindingImpl.
   */
  public ViewAudioRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRecordBackgroundEffect, ImageView btnRecordStatus,
      LottieAnimationView btnRecordStatusAnimation, LottieAnimationView btnRecordWave,
      Group groupGuide, ImageView ivRecordAgain, ImageView ivSendResult,
      CircleProgressBar recordProgress, TextView tvGuideText1, TextView tvGuideText2,
      TextView tvRecordRetry, TextView tvSendResult, TextView tvTimeCountBold,
      TextView tvTimeCountDim) {
    // The subclass passes _localFieldCount as 0 because there are no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecordBackgroundEffect = btnRecordBackgroundEffect;
    this.btnRecordStatus = btnRecordStatus;
    this.btnRecordStatusAnimation = btnRecordStatusAnimation;
    this.btnRecordWave = btnRecordWave;
    this.groupGuide = groupGuide;
    this.ivRecordAgain = ivRecordAgain;
    this.ivSendResult = ivSendResult;
    this.recordProgress = recordProgress;
    this.tvGuideText1 = tvGuideText1;
    this.tvGuideText2 = tvGuideText2;
    this.tvRecordRetry = tvRecordRetry;
    this.tvSendResult = tvSendResult;
    this.tvTimeCountBold = tvTimeCountBold;
    this.tvTimeCountDim = tvTimeCountDim;
  }

  @NonNull
  public static ViewAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must not be null, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast depends on R.layout.Yd being mapped to this binding class.
    return (ViewAudioRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Yd, root, attachToRoot,
        bindingComponent);
  }

  public static ViewAudioRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAudioRecordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view passed in must be the root of an inflated Yd layout.
    return (ViewAudioRecordBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.Yd);
  }

  @Deprecated
  @NonNull
  public static ViewAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewAudioRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Yd, null, false,
        bindingComponent);
  }
}
