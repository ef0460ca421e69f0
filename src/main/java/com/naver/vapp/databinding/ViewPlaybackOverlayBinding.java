package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.flexbox.FlexboxLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel;
import com.naver.vapp.ui.playback.widget.BadgeViewModel;
import com.naver.vapp.ui.playback.widget.ContinueOverlayView;
import com.naver.vapp.ui.playback.widget.CountBarViewModel;
import com.naver.vapp.ui.playback.widget.PlaybackActionIconView;
import com.naver.vapp.ui.playback.widget.PlaybackImageView;
import com.naver.vapp.ui.playback.widget.PlaybackMenuView;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayBottomMenu;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel;

/**
 * Binding for the playback overlay layout. It holds the overlay's views and four bindable view
 * models: badge, count bar, playback info and overlay. Views are fixed at construction, while view
 * models can be swapped through the abstract setters.
 */
public abstract class ViewPlaybackOverlayBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView badge;

  @NonNull
  public final PlaybackOverlayBottomMenu bottomMenuView;

  @NonNull
  public final AlphaPressedLinearLayout cheerCount;

  @NonNull
  public final ImageView cheerCountIcon;

  @NonNull
  public final TextView cheerCountText;

  @NonNull
  public final Group componentGroup;

  @NonNull
  public final FlexboxLayout countPane;

  @NonNull
  public final FragmentContainerView errorFragment;

  @NonNull
  public final AlphaPressedImageView imageClose;

  @NonNull
  public final PlaybackActionIconView imageVideoAction;

  @NonNull
  public final PlaybackImageView imageVideoNext;

  @NonNull
  public final PlaybackImageView imageVideoPrev;

  @NonNull
  public final ConstraintLayout layoutController;

  @NonNull
  public final RoundedRectangleLayout layoutNotice;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final PlaybackMenuView menuView;

  @NonNull
  public final TextView playCountText;

  @NonNull
  public final ProgressBar playbackBuffering;

  @NonNull
  public final PlaybackImageView popUpButton;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final TextView textNoticeDesc;

  @NonNull
  public final ContinueOverlayView viewContinueOverlay;

  @Bindable
  public BadgeViewModel mBadgeViewModel;

  @Bindable
  public CountBarViewModel mCountBarViewModel;

  @Bindable
  public PlaybackInfoViewModel mPlaybackInfoViewModel;

  @Bindable
  public PlaybackOverlayViewModel mOverlayViewModel;

  /**
   * _localFieldCount is the number of observables the concrete binding may watch. The view
   * arguments must match the layout's views one for one.
   */
  public ViewPlaybackOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView badge, PlaybackOverlayBottomMenu bottomMenuView, AlphaPressedLinearLayout cheerCount,
      ImageView cheerCountIcon, TextView cheerCountText, Group componentGroup,
      FlexboxLayout countPane, FragmentContainerView errorFragment, AlphaPressedImageView imageClose,
      PlaybackActionIconView imageVideoAction, PlaybackImageView imageVideoNext,
      PlaybackImageView imageVideoPrev, ConstraintLayout layoutController,
      RoundedRectangleLayout layoutNotice, TextView likeCountText, PlaybackMenuView menuView,
      TextView playCountText,
      ProgressBar playbackBuffering, PlaybackImageView popUpButton, TextView textNotice,
      TextView textNoticeDesc, ContinueOverlayView viewContinueOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.bottomMenuView = bottomMenuView;
    this.cheerCount = cheerCount;
    this.cheerCountIcon = cheerCountIcon;
    this.cheerCountText = cheerCountText;
    this.componentGroup = componentGroup;
    this.countPane = countPane;
    this.errorFragment = errorFragment;
    this.imageClose = imageClose;
    this.imageVideoAction = imageVideoAction;
    this.imageVideoNext = imageVideoNext;
    this.imageVideoPrev = imageVideoPrev;
    this.layoutController = layoutController;
    this.layoutNotice = layoutNotice;
    this.likeCountText = likeCountText;
    this.menuView = menuView;
    this.playCountText = playCountText;
    this.playbackBuffering = playbackBuffering;
    this.popUpButton = popUpButton;
    this.textNotice = textNotice;
    this.textNoticeDesc = textNoticeDesc;
    this.viewContinueOverlay = viewContinueOverlay;
  }

  /**
   * Each setter may receive null to detach the model. The concrete binding then falls back to its
   * defaults.
   */
  public abstract void setBadgeViewModel(@Nullable BadgeViewModel badgeViewModel);

  public abstract void setCountBarViewModel(@Nullable CountBarViewModel countBarViewModel);

  public abstract void setPlaybackInfoViewModel(@Nullable PlaybackInfoViewModel playbackInfoViewModel);

  public abstract void setOverlayViewModel(@Nullable PlaybackOverlayViewModel overlayViewModel);

  @Nullable
  public BadgeViewModel getBadgeViewModel() {
    return mBadgeViewModel;
  }

  @Nullable
  public CountBarViewModel getCountBarViewModel() {
    return mCountBarViewModel;
  }

  @Nullable
  public PlaybackInfoViewModel getPlaybackInfoViewModel() {
    return mPlaybackInfoViewModel;
  }

  @Nullable
  public PlaybackOverlayViewModel getOverlayViewModel() {
    return mOverlayViewModel;
  }

  /**
   * Uses the app-wide default binding component set through DataBindingUtil.
   */
  @NonNull
  public static ViewPlaybackOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlaybackOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlaybackOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.nh. A root with attachToRoot false is used only for layout
    // parameters.
    return ViewDataBinding.<ViewPlaybackOverlayBinding>inflateInternal(inflater, R.layout.nh, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPlaybackOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlaybackOverlayBinding>inflateInternal(inflater, R.layout.nh, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.nh layout. Binding any other view fails.
   */
  public static ViewPlaybackOverlayBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPlaybackOverlayBinding)bind(component, view, R.layout.nh);
  }
}
