package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.playback.viewmodel.BadgeViewModel;
import tv.vlive.ui.playback.viewmodel.InfoBarViewModel;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.StableFlexboxLayout;

/**
 * Base binding for view_playback_info_bar with a badge view model and an info bar view model.
 * Every view field is non-null once it is constructed.
 */
public abstract class ViewPlaybackInfoBarBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final AlphaPressedLinearLayout actionLayout;

  @NonNull
  public final View barView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View shadowView;

  @NonNull
  public final StableFlexboxLayout tagLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView actionText;

  @Bindable
  protected BadgeViewModel mBadgeViewModel;

  @Bindable
  protected InfoBarViewModel mInfoBarViewModel;

  /**
   * The parameter order differs from the field order. Subclasses must pass views in this
   * constructor order, or views end up swapped between fields of the same type.
   */
  protected ViewPlaybackInfoBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badgeView, View barView, LinearLayout leftContainer, TextView leftText,
      AlphaPressedLinearLayout actionLayout, TextView actionText, StableFlexboxLayout tagLayout,
      LinearLayout rightContainer, TextView rightText, LinearLayout bottomContainer,
      TextView bottomText, View shadowView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.actionLayout = actionLayout;
    this.barView = barView;
    this.bottomContainer = bottomContainer;
    this.bottomText = bottomText;
    this.leftContainer = leftContainer;
    this.leftText = leftText;
    this.rightContainer = rightContainer;
    this.rightText = rightText;
    this.shadowView = shadowView;
    this.tagLayout = tagLayout;
    this.titleView = titleView;
    this.actionText = actionText;
  }

  /**
   * Implementations only store the model and schedule a rebind; the views update on the next pass.
   */
  public abstract void setBadgeViewModel(@Nullable BadgeViewModel badgeViewModel);

  @Nullable
  public BadgeViewModel getBadgeViewModel() {
    return mBadgeViewModel;
  }

  /**
   * Setting null clears every info bar view back to its defaults on the next pass: false, 0 or
   * null text.
   */
  public abstract void setInfoBarViewModel(@Nullable InfoBarViewModel infoBarViewModel);

  @Nullable
  public InfoBarViewModel getInfoBarViewModel() {
    return mInfoBarViewModel;
  }

  @NonNull
  public static ViewPlaybackInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewPlaybackInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the binding type, so the cast inside inflateInternal only holds for this
    // layout.
    return ViewDataBinding.<ViewPlaybackInfoBarBinding>inflateInternal(inflater, R.layout.view_playback_info_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlaybackInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewPlaybackInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout params are applied.
    return ViewDataBinding.<ViewPlaybackInfoBarBinding>inflateInternal(inflater, R.layout.view_playback_info_bar, null, false, component);
  }

  public static ViewPlaybackInfoBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewPlaybackInfoBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_playback_info_bar layout for the cast to hold.
    return (ViewPlaybackInfoBarBinding)bind(component, view, R.layout.view_playback_info_bar);
  }
}
