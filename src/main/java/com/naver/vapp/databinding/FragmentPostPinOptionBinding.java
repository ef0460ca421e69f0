package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel;

/**
 * Binding for the fragment_post_pin_option layout. The view fields use names that differ from the
 * constructor's parameter names.
 */
public abstract class FragmentPostPinOptionBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so changing its visibility also changes the visibility of every view
   * it references.
   */
  @NonNull
  public final Group groupNoticeExpireDate;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView setTimeIcon;

  @NonNull
  public final ImageView setTimeAreaIcon;

  @NonNull
  public final ImageView ivShowNotice;

  @NonNull
  public final ImageView ivShowNoticeTimer;

  @NonNull
  public final View showNoticeDivider;

  @NonNull
  public final ConstraintLayout gnbSpace;

  @NonNull
  public final ConstraintLayout spaceNoticeExpireTimeSettings;

  @NonNull
  public final ConstraintLayout showNoticeSpace;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView expireTimeText;

  @NonNull
  public final TextView expireTimeAreaText;

  @NonNull
  public final TextView noticeExpireTimeAreaLabel;

  @NonNull
  public final TextView noticeExpireTimeLabel;

  @NonNull
  public final TextView showNoticeText;

  @NonNull
  public final TextView showNoticeDescriptionText;

  @NonNull
  public final TextView showNoticeTimerText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * Changes must go through setShareOptionsViewModel so the bound views refresh. A direct write
   * leaves them showing the previous model.
   */
  @Bindable
  public ShareOptionsViewModel mShareOptionsViewModel;

  /**
   * Parameters keep their layout-style names, such as ivClose and tvTitle, while fields use other
   * names. Mapping is by position, so reordering the many TextView parameters compiles but rewires
   * the fields.
   */
  public FragmentPostPinOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupNoticeExpireDate, ImageView ivClose, ImageView ivSetTime,
      ImageView ivSetTimeArea, ImageView ivShowNotice, ImageView ivShowNoticeTimer,
      View showNoticeDivider, ConstraintLayout spaceGnb,
      ConstraintLayout spaceNoticeExpireTimeSettings, ConstraintLayout spaceShowNotice,
      TextView tvChannelName, TextView tvExpireTime, TextView tvExpireTimeArea,
      TextView tvNoticeExpireTimeAreaLabel, TextView tvNoticeExpireTimeLabel, TextView tvShowNotice,
      TextView tvShowNoticeDescritpion, TextView tvShowNoticeTimer, TextView tvSubmit,
      TextView tvTitle) {
    // The superclass is initialised with the root before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNoticeExpireDate = groupNoticeExpireDate;
    this.closeIcon = ivClose;
    this.setTimeIcon = ivSetTime;
    this.setTimeAreaIcon = ivSetTimeArea;
    this.ivShowNotice = ivShowNotice;
    this.ivShowNoticeTimer = ivShowNoticeTimer;
    this.showNoticeDivider = showNoticeDivider;
    this.gnbSpace = spaceGnb;
    this.spaceNoticeExpireTimeSettings = spaceNoticeExpireTimeSettings;
    this.showNoticeSpace = spaceShowNotice;
    this.tvChannelName = tvChannelName;
    this.expireTimeText = tvExpireTime;
    this.expireTimeAreaText = tvExpireTimeArea;
    this.noticeExpireTimeAreaLabel = tvNoticeExpireTimeAreaLabel;
    this.noticeExpireTimeLabel = tvNoticeExpireTimeLabel;
    this.showNoticeText = tvShowNotice;
    // The misspelled parameter name has no effect, since only its position determines which view
    // lands in showNoticeDescriptionText.
    this.showNoticeDescriptionText = tvShowNoticeDescritpion;
    this.showNoticeTimerText = tvShowNoticeTimer;
    this.submitText = tvSubmit;
    this.titleText = tvTitle;
  }

  /**
   * Null is accepted and unbinds the views from any model. Otherwise the bound expressions are
   * scheduled to re-run with the new model.
   */
  public abstract void setShareOptionsViewModel(@Nullable ShareOptionsViewModel shareOptionsViewModel);

  @Nullable
  public ShareOptionsViewModel getShareOptionsViewModel() {
    return mShareOptionsViewModel;
  }

  @NonNull
  public static FragmentPostPinOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostPinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root params are not resolved against a container, and the
    // caller must attach the returned root.
    return ViewDataBinding.<FragmentPostPinOptionBinding>inflateInternal(inflater, R.layout.fragment_post_pin_option, null, false, component);
  }

  @NonNull
  public static FragmentPostPinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostPinOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPostPinOptionBinding>inflateInternal(inflater, R.layout.fragment_post_pin_option, root, attachToRoot, component);
  }

  /**
   * Only for a view inflated from fragment_post_pin_option. Any other view fails the cast in the
   * two-argument overload.
   */
  public static FragmentPostPinOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostPinOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostPinOptionBinding)bind(component, view, R.layout.fragment_post_pin_option);
  }
}
