package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;
import com.naver.vapp.ui.globaltab.more.following.FollowingViewModel;

/**
 * Binding for layout A2: a refreshable list with app bar, loading and error views, and a bindable
 * view model.
 */
public abstract class FragmentJustListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout errorFragment;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The pull-to-refresh of the older screen on this layout (tv.vlive.ui.home.account.FollowingFragment).
   */
  @NonNull
  public final tv.vlive.ui.widget.PullToRefreshLayout refreshLayout;

  /**
   * The older screen's list header: shows the header's title and takes its click.
   */
  @NonNull
  public final android.widget.TextView headerView;

  @Bindable
  protected tv.vlive.ui.home.just.JustList mHeader;

  /**
   * Set through setViewModel; null means no view model is attached.
   */
  @Bindable
  public FollowingViewModel viewModel;

  /**
   * The appbarLayout parameter fills the appBarLayout field.
   */
  public FragmentJustListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, FrameLayout errorFragment, ProgressBar loadingView,
      SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView, TitleBarView titleBar,
      tv.vlive.ui.widget.PullToRefreshLayout refreshLayout, android.widget.TextView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appbarLayout;
    this.errorFragment = errorFragment;
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.headerView = headerView;
  }

  @NonNull
  public static FragmentJustListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJustListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout must stay a data binding layout for this inflate to return this type.
    return ViewDataBinding.<FragmentJustListBinding>inflateInternal(inflater, R.layout.A2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentJustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent view.
    return ViewDataBinding.<FragmentJustListBinding>inflateInternal(inflater, R.layout.A2, null, false, component);
  }

  public static FragmentJustListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJustListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout A2.
    return (FragmentJustListBinding)bind(component, view, R.layout.A2);
  }

  @Nullable
  public FollowingViewModel getViewModel() {
    // May return null until a view model is set.
    return viewModel;
  }

  /**
   * The subclass stores the value; it triggers no rebind.
   */
  public abstract void setViewModel(@Nullable FollowingViewModel viewModel);

  @Nullable
  public tv.vlive.ui.home.just.JustList getHeader() {
    return mHeader;
  }

  /**
   * The header's title goes to headerView and its onClickListener takes headerView's clicks.
   */
  public abstract void setHeader(@Nullable tv.vlive.ui.home.just.JustList header);
}
