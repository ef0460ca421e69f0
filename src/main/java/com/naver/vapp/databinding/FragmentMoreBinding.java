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
import com.naver.vapp.ui.globaltab.more.MoreViewModel;

/**
 * Binding for the more tab layout, carrying a bindable MoreViewModel.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout moreErrorFragment;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GlobalTitleBarView globalTitleBar;

  @Bindable
  public MoreViewModel viewModel;

  /**
   * Parameter names differ from the fields they fill: appbarLayout, moreErrorFragment and title
   * feed appBarLayout, moreErrorLayer and globalTitleBar.
   */
  public FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ProgressBar loadingView, FrameLayout moreErrorFragment,
      SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView, GlobalTitleBarView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.loadingView = loadingView;
    this.moreErrorFragment = moreErrorFragment;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.globalTitleBar = title;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout j3 and returns its binding; with attachToRoot false the root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.j3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.j3, null, false, component);
  }

  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout j3.
    return (FragmentMoreBinding)bind(component, view, R.layout.j3);
  }

  /**
   * Null until a view model has been set.
   */
  @Nullable
  public MoreViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable MoreViewModel viewModel);
}
