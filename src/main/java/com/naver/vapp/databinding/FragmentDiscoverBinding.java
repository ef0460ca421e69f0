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
import com.naver.vapp.base.widget.GlobalTitleBarView;
import com.naver.vapp.ui.globaltab.discover.DiscoverViewModel;

/**
 * Abstract binding for the discover layout; declares the viewModel variable the implementation
 * stores.
 */
public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout discoverErrorFragment;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GlobalTitleBarView title;
  @NonNull
  public final tv.vlive.ui.widget.PullToRefreshLayout refreshLayout;
  @NonNull
  public final android.widget.ImageView upcomingButton;
  @NonNull
  public final android.widget.ImageView searchButton;

  /**
   * Read through getViewModel; it is changed only by setViewModel in the subclass.
   */
  @Bindable
  public DiscoverViewModel mViewModel;

  public FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, FrameLayout discoverErrorFragment, ProgressBar loadingView,
      SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView, GlobalTitleBarView title, tv.vlive.ui.widget.PullToRefreshLayout refreshLayout, android.widget.ImageView upcomingButton, android.widget.ImageView searchButton) {
    // The fields below are the id-bearing views in layout Y1.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.upcomingButton = upcomingButton;
    this.searchButton = searchButton;
    this.appbarLayout = appbarLayout;
    this.discoverErrorFragment = discoverErrorFragment;
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent; root layout parameters are dropped.
    return (FragmentDiscoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Y1, null, false, bindingComponent);
  }

  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires a view tree inflated from Y1.
    return (FragmentDiscoverBinding)bind(bindingComponent, view, R.layout.Y1);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentDiscoverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Y1, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public DiscoverViewModel getViewModel() {
    // Null until a view model is set.
    return mViewModel;
  }

  /**
   * Implementations may store the value without scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable DiscoverViewModel viewModel);
}
