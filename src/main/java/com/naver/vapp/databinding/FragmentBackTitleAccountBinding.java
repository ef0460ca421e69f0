package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;

/**
 * Binding for R.layout.s1: a container with pull-to-refresh list, loading bar, error host and an
 * included title bar binding.
 */
public abstract class FragmentBackTitleAccountBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout accountErrorFragment;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The title bar is an include with its own binding, so it is a nested binding rather than a
   * plain view.
   */
  @NonNull
  public final IncludeTitleBarLayoutBinding titleLayout;

  public FragmentBackTitleAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout accountErrorFragment,
      ConstraintLayout containerLayout, ProgressBar loadingView,
      SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView, IncludeTitleBarLayoutBinding titleLayout) {
    // _localFieldCount is the number of observed slots; the Impl passes 1 for the included title
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountErrorFragment = accountErrorFragment;
    this.containerLayout = containerLayout;
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FragmentBackTitleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBackTitleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBackTitleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Same layout id as bind below; inflating or binding another layout fails the cast.
    return (FragmentBackTitleAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.s1, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentBackTitleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentBackTitleAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.s1, null, false, bindingComponent);
  }

  /**
   * Uses the default component, matching the inflate overloads.
   */
  public static FragmentBackTitleAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackTitleAccountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an R.layout.s1 hierarchy.
    return (FragmentBackTitleAccountBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.s1);
  }
}
