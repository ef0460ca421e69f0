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
 * Binding for a single search result page. It declares no bindable variables, only view
 * references.
 */
public abstract class FragmentStoreSearchPageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout searchErrorFragment;

  /**
   * The pullToRefresh argument is exposed as refreshLayout. The other fields keep their parameter
   * names.
   */
  public FragmentStoreSearchPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingView, SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView, FrameLayout searchErrorFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.searchErrorFragment = searchErrorFragment;
  }

  public static FragmentStoreSearchPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreSearchPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this page's layout, or the cast to this type fails.
    return (FragmentStoreSearchPageBinding)bind(component, view, R.layout.A4);
  }

  @NonNull
  public static FragmentStoreSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to the parent before this returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreSearchPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreSearchPageBinding>inflateInternal(inflater, R.layout.A4, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStoreSearchPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent, so the layout params from its root tag are not applied
    // until it is added.
    return ViewDataBinding.<FragmentStoreSearchPageBinding>inflateInternal(inflater, R.layout.A4, null, false, component);
  }
}
