package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.ui.playback.viewmodel.BadgeViewModelDeprecated;
import com.naver.vapp.ui.playback.viewmodel.CountBarViewModelDeprecated;
import com.naver.vapp.ui.playback.widget.CustomMotionLayout;

/**
 * Typed handle on layout fragment_playback_deprecated. It has one final field per view with an id,
 * three nested bindings for included layouts, and three bindable view-model variables.
 */
public abstract class FragmentPlaybackDeprecatedBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout playbackFrameOne;

  @NonNull
  public final CustomMotionLayout motionLayout;

  @NonNull
  public final ViewPlaybackCountBarBinding countBarBinding;

  @NonNull
  public final FrameLayout playbackFrameTwo;

  @NonNull
  public final FrameLayout playbackFrameThree;

  @NonNull
  public final FrameLayout playbackFrameFour;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ViewPlaybackInfoBarDeprecatedBinding infoBarBinding;

  @NonNull
  public final FrameLayout playbackFrameFive;

  @NonNull
  public final ViewPlaybackMenuBarBinding menuBarBinding;

  @NonNull
  public final FrameLayout playbackFrameSix;

  @NonNull
  public final FrameLayout playbackFrameSeven;

  @NonNull
  public final FrameLayout playbackFrameEight;

  @NonNull
  public final FrameLayout playbackFrameNine;

  @NonNull
  public final AlphaPressedConstraintLayout pressableContainer;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout playbackFrameTen;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final FrameLayout playbackFrameEleven;

  @NonNull
  public final FrameLayout playbackFrameTwelve;

  @Bindable
  public BadgeViewModelDeprecated mBadgeViewModel;

  @Bindable
  public CountBarViewModelDeprecated mCountBarViewModel;

  @Bindable
  public BindingAdapters.WindowInsetsInfo mWindowInsetsInfo;

  public FragmentPlaybackDeprecatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeView badgeView, ImageView imageView, FrameLayout playbackFrameOne,
      CustomMotionLayout motionLayout, ViewPlaybackCountBarBinding countBarBinding,
      FrameLayout playbackFrameTwo, FrameLayout playbackFrameThree, FrameLayout playbackFrameFour,
      ConstraintLayout constraintContainer, ViewPlaybackInfoBarDeprecatedBinding infoBarBinding,
      FrameLayout playbackFrameFive, ViewPlaybackMenuBarBinding menuBarBinding,
      FrameLayout playbackFrameSix, FrameLayout playbackFrameSeven, FrameLayout playbackFrameEight,
      FrameLayout playbackFrameNine, AlphaPressedConstraintLayout pressableContainer,
      ImageView badgeIcon, TextView titleText, FrameLayout playbackFrameTen,
      ConstraintLayout rootConstraint, FrameLayout playbackFrameEleven,
      FrameLayout playbackFrameTwelve) {
    // The local field count sizes the table of observable fields the implementation registers
    // listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.imageView = imageView;
    this.playbackFrameOne = playbackFrameOne;
    this.motionLayout = motionLayout;
    this.countBarBinding = countBarBinding;
    // Each included binding is registered as contained, so it becomes a child of this binding and
    // is rebound along with it.
    setContainedBinding(this.countBarBinding);
    this.playbackFrameTwo = playbackFrameTwo;
    this.playbackFrameThree = playbackFrameThree;
    this.playbackFrameFour = playbackFrameFour;
    this.constraintContainer = constraintContainer;
    this.infoBarBinding = infoBarBinding;
    setContainedBinding(this.infoBarBinding);
    this.playbackFrameFive = playbackFrameFive;
    this.menuBarBinding = menuBarBinding;
    setContainedBinding(this.menuBarBinding);
    this.playbackFrameSix = playbackFrameSix;
    this.playbackFrameSeven = playbackFrameSeven;
    this.playbackFrameEight = playbackFrameEight;
    this.playbackFrameNine = playbackFrameNine;
    this.pressableContainer = pressableContainer;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
    this.playbackFrameTen = playbackFrameTen;
    this.rootConstraint = rootConstraint;
    this.playbackFrameEleven = playbackFrameEleven;
    this.playbackFrameTwelve = playbackFrameTwelve;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted.
   */
  public abstract void setBadgeViewModel(@Nullable BadgeViewModelDeprecated badgeViewModel);

  @Nullable
  public BadgeViewModelDeprecated getBadgeViewModel() {
    return mBadgeViewModel;
  }

  public abstract void setCountBarViewModel(
      @Nullable CountBarViewModelDeprecated countBarViewModel);

  @Nullable
  public CountBarViewModelDeprecated getCountBarViewModel() {
    return mCountBarViewModel;
  }

  /**
   * A null insets info is accepted.
   */
  public abstract void setWindowInsetsInfo(
      @Nullable BindingAdapters.WindowInsetsInfo windowInsetsInfo);

  @Nullable
  public BindingAdapters.WindowInsetsInfo getWindowInsetsInfo() {
    return mWindowInsetsInfo;
  }

  @NonNull
  public static FragmentPlaybackDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component, and the others forward the default one.
    return ViewDataBinding.<FragmentPlaybackDeprecatedBinding>inflateInternal(inflater, R.layout.fragment_playback_deprecated, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<FragmentPlaybackDeprecatedBinding>inflateInternal(inflater, R.layout.fragment_playback_deprecated, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_playback_deprecated.
   */
  public static FragmentPlaybackDeprecatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackDeprecatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPlaybackDeprecatedBinding)bind(component, view, R.layout.fragment_playback_deprecated);
  }
}
