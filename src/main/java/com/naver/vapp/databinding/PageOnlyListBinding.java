package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;

/**
 * Exposes the list, loader, error frame and pull-to-refresh views of layout Ub.
 */
public abstract class PageOnlyListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout pageOnlyErrorFragment;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final tv.vlive.ui.widget.PullToRefreshLayout refreshLayout;

  /**
   * The subclass passes the views in this parameter order; it must stay aligned with the slot
   * casts there.
   */
  public PageOnlyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingView, FrameLayout pageOnlyErrorFragment,
      SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView, tv.vlive.ui.widget.PullToRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.loadingView = loadingView;
    this.pageOnlyErrorFragment = pageOnlyErrorFragment;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PageOnlyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageOnlyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageOnlyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect.
    return ViewDataBinding.<PageOnlyListBinding>inflateInternal(inflater, R.layout.Ub, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PageOnlyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageOnlyListBinding>inflateInternal(inflater, R.layout.Ub, null, false, component);
  }

  public static PageOnlyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageOnlyListBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view came from layout Ub.
    return (PageOnlyListBinding)bind(component, view, R.layout.Ub);
  }
}
