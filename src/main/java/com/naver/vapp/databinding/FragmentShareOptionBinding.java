package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel;

/**
 * Abstract binding for the fragment_share_option layout, holding one final reference per view that
 * has an id, plus the bindable ShareOptionsViewModel.
 */
public abstract class FragmentShareOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCloseCountries;

  @NonNull
  public final TextView btnSelectIncludedCountries;

  /**
   * Field names such as groupExcludedCounties and tvShowNoticeDescritpion follow the view ids in
   * the layout; renaming a field without renaming the id breaks the generated subclass.
   */
  @NonNull
  public final Group groupExcludedCounties;

  @NonNull
  public final Group groupIncludedCountries;

  @NonNull
  public final Group groupNoticeExpireDate;

  @NonNull
  public final Group groupSelectCountiesExcluded;

  @NonNull
  public final Group groupSelectCountiesIncluded;

  @NonNull
  public final Group groupSelectedCountries;

  @NonNull
  public final ImageView ivAllowComment;

  @NonNull
  public final ImageView ivArrCloseCountries;

  @NonNull
  public final ImageView ivArrShareCountries;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExcludedCountriesIndicator;

  @NonNull
  public final ImageView ivSelectedCountriesIndicator;

  @NonNull
  public final ImageView ivSetTime;

  @NonNull
  public final ImageView ivSetTimeArea;

  @NonNull
  public final ImageView ivShareCountries;

  @NonNull
  public final ImageView ivSharedCountriesIndicator;

  @NonNull
  public final ImageView ivShowNotice;

  @NonNull
  public final ImageView ivShowNoticeTimer;

  @NonNull
  public final ConstraintLayout selectShareCountries;

  /**
   * showNoticeDivider is a plain View with no widget type, and only its visibility or layout
   * matters to callers.
   */
  @NonNull
  public final View showNoticeDivider;

  @NonNull
  public final ConstraintLayout spaceAllowComment;

  @NonNull
  public final ConstraintLayout spaceGnb;

  @NonNull
  public final Space spaceIncludedCountriesBottom;

  @NonNull
  public final ConstraintLayout spaceNoticeExpireTimeSettings;

  @NonNull
  public final ConstraintLayout spaceShowNotice;

  @NonNull
  public final TextView tvAllowComment;

  @NonNull
  public final TextView tvExcludedCountries;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvExpireTimeArea;

  @NonNull
  public final TextView tvIncludedCountries;

  @NonNull
  public final TextView tvNoticeExpireTimeAreaLabel;

  @NonNull
  public final TextView tvNoticeExpireTimeLabel;

  @NonNull
  public final TextView tvSelectShareCountries;

  @NonNull
  public final TextView tvSelectShareCountriesDescription;

  @NonNull
  public final TextView tvSelectedCountries;

  @NonNull
  public final TextView tvShowNotice;

  @NonNull
  public final TextView tvShowNoticeDescritpion;

  @NonNull
  public final TextView tvShowNoticeTimer;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout writeRootLayout;

  /**
   * Read through getViewModel; null until setViewModel runs, and the bound expressions must
   * tolerate null.
   */
  @Bindable
  public ShareOptionsViewModel mViewModel;

  /**
   * Argument order must match the order the concrete subclass passes views in; mixing two views of
   * the same type would compile but bind the wrong views.
   */
  public FragmentShareOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCloseCountries, TextView btnSelectIncludedCountries, Group groupExcludedCounties,
      Group groupIncludedCountries, Group groupNoticeExpireDate, Group groupSelectCountiesExcluded,
      Group groupSelectCountiesIncluded, Group groupSelectedCountries, ImageView ivAllowComment,
      ImageView ivArrCloseCountries, ImageView ivArrShareCountries, ImageView ivClose,
      ImageView ivExcludedCountriesIndicator, ImageView ivSelectedCountriesIndicator,
      ImageView ivSetTime, ImageView ivSetTimeArea, ImageView ivShareCountries,
      ImageView ivSharedCountriesIndicator, ImageView ivShowNotice, ImageView ivShowNoticeTimer,
      ConstraintLayout selectShareCountries, View showNoticeDivider,
      ConstraintLayout spaceAllowComment, ConstraintLayout spaceGnb,
      Space spaceIncludedCountriesBottom, ConstraintLayout spaceNoticeExpireTimeSettings,
      ConstraintLayout spaceShowNotice, TextView tvAllowComment, TextView tvExcludedCountries,
      TextView tvExpireTime, TextView tvExpireTimeArea, TextView tvIncludedCountries,
      TextView tvNoticeExpireTimeAreaLabel, TextView tvNoticeExpireTimeLabel,
      TextView tvSelectShareCountries, TextView tvSelectShareCountriesDescription,
      TextView tvSelectedCountries, TextView tvShowNotice, TextView tvShowNoticeDescritpion,
      TextView tvShowNoticeTimer, TextView tvSubmit, TextView tvTitle,
      ConstraintLayout writeRootLayout) {
    // Superclass setup comes first so the binding's observer slots exist before any field is
    // touched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseCountries = btnCloseCountries;
    this.btnSelectIncludedCountries = btnSelectIncludedCountries;
    this.groupExcludedCounties = groupExcludedCounties;
    this.groupIncludedCountries = groupIncludedCountries;
    this.groupNoticeExpireDate = groupNoticeExpireDate;
    this.groupSelectCountiesExcluded = groupSelectCountiesExcluded;
    this.groupSelectCountiesIncluded = groupSelectCountiesIncluded;
    this.groupSelectedCountries = groupSelectedCountries;
    this.ivAllowComment = ivAllowComment;
    this.ivArrCloseCountries = ivArrCloseCountries;
    this.ivArrShareCountries = ivArrShareCountries;
    this.ivClose = ivClose;
    this.ivExcludedCountriesIndicator = ivExcludedCountriesIndicator;
    this.ivSelectedCountriesIndicator = ivSelectedCountriesIndicator;
    this.ivSetTime = ivSetTime;
    this.ivSetTimeArea = ivSetTimeArea;
    this.ivShareCountries = ivShareCountries;
    this.ivSharedCountriesIndicator = ivSharedCountriesIndicator;
    this.ivShowNotice = ivShowNotice;
    this.ivShowNoticeTimer = ivShowNoticeTimer;
    this.selectShareCountries = selectShareCountries;
    this.showNoticeDivider = showNoticeDivider;
    this.spaceAllowComment = spaceAllowComment;
    this.spaceGnb = spaceGnb;
    this.spaceIncludedCountriesBottom = spaceIncludedCountriesBottom;
    this.spaceNoticeExpireTimeSettings = spaceNoticeExpireTimeSettings;
    this.spaceShowNotice = spaceShowNotice;
    this.tvAllowComment = tvAllowComment;
    this.tvExcludedCountries = tvExcludedCountries;
    this.tvExpireTime = tvExpireTime;
    this.tvExpireTimeArea = tvExpireTimeArea;
    this.tvIncludedCountries = tvIncludedCountries;
    this.tvNoticeExpireTimeAreaLabel = tvNoticeExpireTimeAreaLabel;
    this.tvNoticeExpireTimeLabel = tvNoticeExpireTimeLabel;
    this.tvSelectShareCountries = tvSelectShareCountries;
    this.tvSelectShareCountriesDescription = tvSelectShareCountriesDescription;
    this.tvSelectedCountries = tvSelectedCountries;
    this.tvShowNotice = tvShowNotice;
    this.tvShowNoticeDescritpion = tvShowNoticeDescritpion;
    this.tvShowNoticeTimer = tvShowNoticeTimer;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.writeRootLayout = writeRootLayout;
  }

  /**
   * Implementations record the model and request a rebind; null unbinds.
   */
  public abstract void setViewModel(@Nullable ShareOptionsViewModel viewModel);

  @Nullable
  public ShareOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static FragmentShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates without a parent, so layout params from a container are lost.
    return ViewDataBinding.<FragmentShareOptionBinding>inflateInternal(inflater, com.naver.vapp.R.layout.fragment_share_option, null, false, component);
  }

  /**
   * The view must be the root of fragment_share_option; otherwise the cast in the next overload
   * fails.
   */
  public static FragmentShareOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareOptionBinding)bind(component, view, com.naver.vapp.R.layout.fragment_share_option);
  }

  @NonNull
  public static FragmentShareOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is already added to root when this returns.
    return ViewDataBinding.<FragmentShareOptionBinding>inflateInternal(inflater, com.naver.vapp.R.layout.fragment_share_option, root, attachToRoot, component);
  }
}
