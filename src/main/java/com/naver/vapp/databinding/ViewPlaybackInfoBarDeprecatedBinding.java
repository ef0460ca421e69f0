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
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.BadgeView;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.ui.playback.viewmodel.BadgeViewModelDeprecated;
import com.naver.vapp.ui.playback.viewmodel.InfoBarViewModel;

/**
 * Base binding for the playback info bar layout; it exposes thirteen views and two bindable
 * viewmodels.
 */
public abstract class ViewPlaybackInfoBarDeprecatedBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AlphaPressedLinearLayout actionLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final StableFlexboxLayout tagLayout;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView timeText;

  @Bindable
  public BadgeViewModelDeprecated mBadgeViewModel;

  @Bindable
  public InfoBarViewModel mInfoBarViewModel;

  /**
   * The view arguments are stored in the same order they are declared; the Impl must pass them in
   * this order.
   */
  public ViewPlaybackInfoBarDeprecatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BadgeView badgeView, View separatorView, LinearLayout leftContainer,
      TextView titleText, AlphaPressedLinearLayout actionLayout, TextView subtitleText,
      StableFlexboxLayout tagLayout, LinearLayout badgeContainer, TextView countText,
      LinearLayout footerLayout, TextView footerText, View bottomDivider, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.separatorView = separatorView;
    this.leftContainer = leftContainer;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.badgeContainer = badgeContainer;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.bottomDivider = bottomDivider;
    this.timeText = timeText;
  }

  /**
   * Implementations store the badge model and schedule a rebind.
   */
  public abstract void setBadgeViewModel(@Nullable BadgeViewModelDeprecated badgeViewModel);

  @Nullable
  public BadgeViewModelDeprecated getBadgeViewModel() {
    return mBadgeViewModel;
  }

  /**
   * Implementations store the info bar model and schedule a rebind.
   */
  public abstract void setInfoBarViewModel(@Nullable InfoBarViewModel infoBarViewModel);

  @Nullable
  public InfoBarViewModel getInfoBarViewModel() {
    return mInfoBarViewModel;
  }

  @NonNull
  public static ViewPlaybackInfoBarDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one has been registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlaybackInfoBarDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding wraps the inflated layout even when it is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlaybackInfoBarDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPlaybackInfoBarDeprecatedBinding)ViewDataBinding.<ViewPlaybackInfoBarDeprecatedBinding>inflateInternal(inflater, R.layout.view_playback_info_bar_deprecated, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewPlaybackInfoBarDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so layout params are not resolved against a container.
    return (ViewPlaybackInfoBarDeprecatedBinding)ViewDataBinding.<ViewPlaybackInfoBarDeprecatedBinding>inflateInternal(inflater, R.layout.view_playback_info_bar_deprecated, null, false, bindingComponent);
  }

  public static ViewPlaybackInfoBarDeprecatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackInfoBarDeprecatedBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of view_playback_info_bar_deprecated.
    return (ViewPlaybackInfoBarDeprecatedBinding)bind(bindingComponent, view, R.layout.view_playback_info_bar_deprecated);
  }
}
