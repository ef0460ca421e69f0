package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.globaltab.feed.FeedViewModel;

/**
 * Declares the views bound from layout w2 and the FeedViewModel variable; the subclass supplies
 * setViewModel and the rebinding logic.
 */
public abstract class FragmentFeedBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout feedErrorFragment;

  @NonNull
  public final ImageView imageBi;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AlphaPressedImageView searchImageView;

  @NonNull
  public final ConstraintLayout titleArea;
  @NonNull
  public final tv.vlive.ui.widget.PullToRefreshLayout refreshLayout;
  @NonNull
  public final android.view.View topView;
  @NonNull
  public final android.view.View headerView;
  @NonNull
  public final android.view.View upcomingButton;

  /**
   * Read through getViewModel; only setViewModel in the subclass assigns it.
   */
  @Bindable
  public FeedViewModel mViewModel;

  /**
   * Each view argument is taken from the bindings array by the subclass, so the parameter order
   * must match the casts there.
   */
  public FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, FrameLayout feedErrorFragment, ImageView imageBi,
      ProgressBar loadingView, SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView,
      AlphaPressedImageView searchImageView, ConstraintLayout titleArea, tv.vlive.ui.widget.PullToRefreshLayout refreshLayout, android.view.View topView, android.view.View headerView, android.view.View upcomingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appbarLayout;
    this.feedErrorFragment = feedErrorFragment;
    this.imageBi = imageBi;
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.searchImageView = searchImageView;
    this.titleArea = titleArea;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.headerView = headerView;
    this.upcomingButton = upcomingButton;
  }

  public abstract void setViewModel(@Nullable FeedViewModel viewModel);

  /**
   * The older feed screen's model (tv.vlive.ui.home.feed); stored only, the layout reads nothing
   * from it.
   */
  @Nullable
  public tv.vlive.ui.home.feed.FeedViewModel mLegacyViewModel;

  public void setViewModel(@Nullable tv.vlive.ui.home.feed.FeedViewModel viewModel) {
    mLegacyViewModel = viewModel;
  }

  @Nullable
  public FeedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the process default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.w2 must be the layout this binding class was generated for, or inflateInternal
    // returns a binding of another type.
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.w2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.w2, null, false, component);
  }

  /**
   * The view must be the root of a w2 layout for the bind to succeed.
   */
  public static FragmentFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedBinding)bind(component, view, R.layout.w2);
  }
}
