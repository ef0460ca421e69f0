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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel;

/**
 * Binding for the schedule detail screen. It holds its views, and its only variable is a
 * ScheduleDetailViewModel.
 */
public abstract class FragmentScheduleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appBarGoToChannel;

  @NonNull
  public final TextView appBarSubtitle;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ConstraintLayout containerTitleBar;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final View dummyKeyboard;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MessageWriteView messageWriteView;

  @NonNull
  public final View messageWriteViewShadow;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RelativeLayout stickerPreviewHolder;

  /**
   * Implementations read this when they bind. Assign it only through setViewModel, so observers
   * are told and a rebind is scheduled.
   */
  @Bindable
  public ScheduleDetailViewModel mViewModel;

  /**
   * Each view argument is stored as-is. Callers pass them in layout slot order, and the types must
   * match the layout, or the casts fail.
   */
  public FragmentScheduleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appBarGoToChannel, TextView appBarSubtitle,
      TextView appBarTitle, ConstraintLayout containerTitleBar, CoordinatorLayout contentLayout,
      View dummyKeyboard, FrameLayout errorLayout, ImageView imgBack, ImageView imgMore,
      RecyclerView list, MessageWriteView messageWriteView, View messageWriteViewShadow,
      SwipeRefreshLayout pullToRefresh, RelativeLayout stickerPreviewHolder) {
    // _localFieldCount must cover every observable slot the implementation registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarGoToChannel = appBarGoToChannel;
    this.appBarSubtitle = appBarSubtitle;
    this.appBarTitle = appBarTitle;
    this.containerTitleBar = containerTitleBar;
    this.contentLayout = contentLayout;
    this.dummyKeyboard = dummyKeyboard;
    this.errorLayout = errorLayout;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.list = list;
    this.messageWriteView = messageWriteView;
    this.messageWriteViewShadow = messageWriteViewShadow;
    this.pullToRefresh = pullToRefresh;
    this.stickerPreviewHolder = stickerPreviewHolder;
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates layout f4 without a parent, so root layout params are not resolved.
    return ViewDataBinding.<FragmentScheduleDetailBinding>inflateInternal(inflater, R.layout.f4, null, false, component);
  }

  /**
   * The view must be the root of an inflated f4 layout. Otherwise the cast fails.
   */
  public static FragmentScheduleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScheduleDetailBinding)bind(component, view, R.layout.f4);
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleDetailBinding>inflateInternal(inflater, R.layout.f4, root, attachToRoot, component);
  }

  @Nullable
  public ScheduleDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must set the dirty bit for the view model and request a rebind. A plain field
   * write leaves the views stale.
   */
  public abstract void setViewModel(@Nullable ScheduleDetailViewModel viewModel);
}
