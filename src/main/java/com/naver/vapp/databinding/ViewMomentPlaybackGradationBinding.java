package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.moment.viewmodel.MomentPlaybackGradationViewModel;

/**
 * Binding for the playback gradation overlay, whose top and bottom gradients follow the view
 * model.
 */
public abstract class ViewMomentPlaybackGradationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout gradationOverlay;
    @NonNull
    public final View gradationPortBottom;
    @NonNull
    public final View gradationPortTop;
    @NonNull
    public final Guideline portraitGuideline;
  /**
   * Assign through setViewModel so that the visiblePort observable is registered again.
   */
  @Bindable
  public MomentPlaybackGradationViewModel mViewModel;

  /**
   * Guideline is included so that code can reach the portrait split point.
   */
  public ViewMomentPlaybackGradationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout gradationOverlay, View gradationPortBottom,
      View gradationPortTop, Guideline portraitGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradationOverlay = gradationOverlay;
    this.gradationPortBottom = gradationPortBottom;
    this.gradationPortTop = gradationPortTop;
    this.portraitGuideline = portraitGuideline;
  }

  public abstract void setViewModel(@Nullable MomentPlaybackGradationViewModel viewModel);

  @Nullable
  public MomentPlaybackGradationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewMomentPlaybackGradationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMomentPlaybackGradationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMomentPlaybackGradationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout Eg with an optional parent and attach flag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Eg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewMomentPlaybackGradationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Eg, null, false, component);
  }

  public static ViewMomentPlaybackGradationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMomentPlaybackGradationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewMomentPlaybackGradationBinding)bind(component, view, R.layout.Eg);
  }
}
