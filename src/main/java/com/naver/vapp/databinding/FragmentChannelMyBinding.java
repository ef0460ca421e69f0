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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.ui.channeltab.my.ChannelMyViewModel;
import com.naver.vapp.ui.channeltab.my.items.MemberInfoLayout;

/**
 * Base type for the layout R.layout.C1. Subclasses supply setViewModel and the dirty-flag
 * handling, and this class holds the views those subclasses pass in.
 */
public abstract class FragmentChannelMyBinding extends ViewDataBinding {

  @Bindable
  public ChannelMyViewModel viewModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundCornerImageView channelImageView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView collapsedNickNameTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final MemberInfoLayout memberInfoLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView postView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final ImageView specialMsgButton;

  @NonNull
  public final TextView specialMsgUnreadCountView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor parameters use different names than the fields (for example channelIv becomes
   * channelImageView, filterTv becomes filterView). The argument order must match the order the
   * subclass passes the views in.
   */
  public FragmentChannelMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RoundCornerImageView channelIv, ImageView closeBtn,
      TextView collapsedNickNameTv, CollapsingToolbarLayout collapsingLayout,
      TextView commentTv, CoordinatorLayout coordinatorLayout, View divider,
      FrameLayout errorLayout, ConstraintLayout filterLayout, LinearLayout filterTv,
      MemberInfoLayout infoLayout, ConstraintLayout loadingLayout, TextView postTv,
      RecyclerView recyclerView, ImageView settingBtn, ImageView specialMsgBtn,
      TextView specialMsgUnreadCountTv, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.channelImageView = channelIv;
    this.closeButton = closeBtn;
    this.collapsedNickNameTv = collapsedNickNameTv;
    this.collapsingToolbarLayout = collapsingLayout;
    this.commentView = commentTv;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.errorLayout = errorLayout;
    this.filterLayout = filterLayout;
    this.filterView = filterTv;
    this.memberInfoLayout = infoLayout;
    this.loadingLayout = loadingLayout;
    this.postView = postTv;
    this.recyclerView = recyclerView;
    this.settingButton = settingBtn;
    this.specialMsgButton = specialMsgBtn;
    this.specialMsgUnreadCountView = specialMsgUnreadCountTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Nullable
  public ChannelMyViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable ChannelMyViewModel viewModel);

  @NonNull
  public static FragmentChannelMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChannelMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached, so layout params from a container
    // are not applied.
    return ViewDataBinding.<FragmentChannelMyBinding>inflateInternal(inflater, R.layout.C1, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChannelMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelMyBinding>inflateInternal(inflater, R.layout.C1, root, attachToRoot, component);
  }

  public static FragmentChannelMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelMyBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast throws if the view was not inflated from R.layout.C1.
    return (FragmentChannelMyBinding)bind(component, view, R.layout.C1);
  }
}
