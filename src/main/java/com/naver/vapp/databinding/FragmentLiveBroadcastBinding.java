package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * View holder for fragment_live_broadcast. It holds a container for each sub-screen, the
 * letterbox, and the mirror caution banner with its icon, text and close button.
 */
public abstract class FragmentLiveBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout animationFragment;

  @NonNull
  public final FrameLayout cameraFragment;

  @NonNull
  public final FrameLayout chatFragment;

  @NonNull
  public final FrameLayout editFragment;

  @NonNull
  public final FrameLayout endFragment;

  @NonNull
  public final FrameLayout filterFragment;

  @NonNull
  public final FrameLayout filterGuideFragment;

  @NonNull
  public final FrameLayout imageChoiceFragment;

  @NonNull
  public final AlphaPressedImageView infoCloseImageView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final FrameLayout letterBoxLayout;

  @NonNull
  public final FrameLayout menuFragment;

  @NonNull
  public final RelativeLayout mirrorCautionLayout;

  @NonNull
  public final FrameLayout optionFragment;

  @NonNull
  public final FrameLayout statusFragment;

  /**
   * Insets value held for the layout. It is null until setWindowInsets is called.
   */
  @Bindable
  public BindingAdapters.WindowInsetsInfo mWindowInsets;

  /**
   * Arguments go into the same-named fields, except letterBoxHeight, which goes into
   * letterBoxLayout. The order must match what the subclass passes.
   */
  public FragmentLiveBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout animationFragment, FrameLayout cameraFragment, FrameLayout chatFragment,
      FrameLayout editFragment, FrameLayout endFragment, FrameLayout filterFragment,
      FrameLayout filterGuideFragment, FrameLayout imageChoiceFragment,
      AlphaPressedImageView infoCloseImageView, ImageView infoImageView, TextView infoTextView,
      FrameLayout letterBoxHeight, FrameLayout menuFragment, RelativeLayout mirrorCautionLayout,
      FrameLayout optionFragment, FrameLayout statusFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationFragment = animationFragment;
    this.cameraFragment = cameraFragment;
    this.chatFragment = chatFragment;
    this.editFragment = editFragment;
    this.endFragment = endFragment;
    this.filterFragment = filterFragment;
    this.filterGuideFragment = filterGuideFragment;
    this.imageChoiceFragment = imageChoiceFragment;
    this.infoCloseImageView = infoCloseImageView;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.letterBoxLayout = letterBoxHeight;
    this.menuFragment = menuFragment;
    this.mirrorCautionLayout = mirrorCautionLayout;
    this.optionFragment = optionFragment;
    this.statusFragment = statusFragment;
  }

  /**
   * Stores the insets value for the layout. Null is accepted.
   */
  public abstract void setWindowInsets(@Nullable BindingAdapters.WindowInsetsInfo windowInsets);

  @Nullable
  public BindingAdapters.WindowInsetsInfo getWindowInsets() {
    return mWindowInsets;
  }

  /**
   * Inflates without a parent container, so the root gets no layout params from one.
   */
  @NonNull
  public static FragmentLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (FragmentLiveBroadcastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_broadcast, root, attachToRoot, _bindingComponent);
  }

  /**
   * Kept for callers that supply their own binding component.
   */
  @Deprecated
  @NonNull
  public static FragmentLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (FragmentLiveBroadcastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_broadcast, null, false, _bindingComponent);
  }

  /**
   * The view must come from fragment_live_broadcast.
   */
  public static FragmentLiveBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveBroadcastBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentLiveBroadcastBinding)bind(_bindingComponent, view, R.layout.fragment_live_broadcast);
  }
}
