package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.playback.viewmodel.TimeBarViewModel;

/**
 * Base binding for the playback preview overlay. It holds every view that has an id and the
 * time-bar view model. The generated Impl sets the values.
 */
public abstract class FragmentPlaybackPreviewOverlayBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedLinearLayout clickableLayout;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView endMessageText;

  @NonNull
  public final TextView endStoreText;

  @NonNull
  public final ConstraintLayout mediaController;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout messageHolder;

  @NonNull
  public final TextView remainingTimeText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AlphaPressedLinearLayout purchaseButton;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final AlphaPressedLinearLayout resizeButton;

  @NonNull
  public final ImageView resizeButtonImage;

  @NonNull
  public final FrameLayout responsiveArea;

  @NonNull
  public final ImageView thumbnailImage;

  @Bindable
  protected TimeBarViewModel mTimeBarViewModel;

  /**
   * The view arguments must come in the order the Impl passes its bindings slots. _localFieldCount
   * sizes the table of observable registrations.
   */
  @NonNull
  public final android.widget.TextView premiumButton;
  @NonNull
  public final android.view.View previewLayout;
  @NonNull
  public final android.widget.TextView previewStatusText;
  @NonNull
  public final android.view.View progressLayout;
  @NonNull
  public final android.view.View timeLayout;
  protected FragmentPlaybackPreviewOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedLinearLayout clickableLayout, ImageView statusImage,
      ConstraintLayout backgroundLayout, ImageView badgeImage, View dividerView,
      TextView currentTimeText, TextView endMessageText, TextView endStoreText,
      ConstraintLayout mediaController, TextView messageText, LinearLayout messageHolder,
      TextView remainingTimeText, ConstraintLayout rootLayout,
      AlphaPressedLinearLayout purchaseButton, TextView purchaseText,
      AlphaPressedLinearLayout resizeButton, ImageView resizeButtonImage,
      FrameLayout responsiveArea, ImageView thumbnailImage, android.widget.TextView premiumButton, android.view.View previewLayout, android.widget.TextView previewStatusText, android.view.View progressLayout, android.view.View timeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumButton = premiumButton;
    this.previewLayout = previewLayout;
    this.previewStatusText = previewStatusText;
    this.progressLayout = progressLayout;
    this.timeLayout = timeLayout;
    this.clickableLayout = clickableLayout;
    this.statusImage = statusImage;
    this.backgroundLayout = backgroundLayout;
    this.badgeImage = badgeImage;
    this.dividerView = dividerView;
    this.currentTimeText = currentTimeText;
    this.endMessageText = endMessageText;
    this.endStoreText = endStoreText;
    this.mediaController = mediaController;
    this.messageText = messageText;
    this.messageHolder = messageHolder;
    this.remainingTimeText = remainingTimeText;
    this.rootLayout = rootLayout;
    this.purchaseButton = purchaseButton;
    this.purchaseText = purchaseText;
    this.resizeButton = resizeButton;
    this.resizeButtonImage = resizeButtonImage;
    this.responsiveArea = responsiveArea;
    this.thumbnailImage = thumbnailImage;
  }

  /**
   * The Impl stores the model, marks it dirty and schedules a rebind. It does not bind right away.
   */
  public abstract void setTimeBarViewModel(@Nullable TimeBarViewModel TimeBarViewModel);

  @Nullable
  public TimeBarViewModel getTimeBarViewModel() {
    return mTimeBarViewModel;
  }

  /**
   * Uses the default DataBindingComponent that was set through DataBindingUtil, if one was set.
   */
  @NonNull
  public static FragmentPlaybackPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_playback_preview_overlay and returns its binding. When attachToRoot is
    // true, the view is added to root.
    return ViewDataBinding.<FragmentPlaybackPreviewOverlayBinding>inflateInternal(inflater, R.layout.fragment_playback_preview_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlaybackPreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached. root is null, so the root layout params are not taken from a
    // parent.
    return ViewDataBinding.<FragmentPlaybackPreviewOverlayBinding>inflateInternal(inflater, R.layout.fragment_playback_preview_overlay, null, false, component);
  }

  public static FragmentPlaybackPreviewOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackPreviewOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this same layout. The cast fails if the view came from another
    // layout.
    return (FragmentPlaybackPreviewOverlayBinding)bind(component, view, R.layout.fragment_playback_preview_overlay);
  }
}
