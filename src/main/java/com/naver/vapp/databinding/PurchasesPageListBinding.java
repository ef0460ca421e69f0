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
 * Binding for the purchases_page_list layout, with one field per view that carries an id in that
 * layout.
 */
public abstract class PurchasesPageListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blockView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout pageOnlyErrorFragment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final tv.vlive.ui.widget.PullToRefreshLayout refreshLayout;
  @NonNull
  public final android.view.View headerView;
  @NonNull
  public final tv.vlive.ui.widget.RefreshView refreshHeader;

  /**
   * The five views arrive already found by the subclass; each is stored once and never reassigned.
   */
  public PurchasesPageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blockView, ProgressBar loadingView, FrameLayout pageOnlyErrorFragment,
      SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, tv.vlive.ui.widget.PullToRefreshLayout refreshLayout, android.view.View headerView, tv.vlive.ui.widget.RefreshView refreshHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.loadingView = loadingView;
    this.pageOnlyErrorFragment = pageOnlyErrorFragment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.headerView = headerView;
    this.refreshHeader = refreshHeader;
  }

  /**
   * Inflates without a parent, using the default binding component.
   */
  @NonNull
  public static PurchasesPageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static PurchasesPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasesPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Deprecated because bindingComponent is passed as a plain Object here.
    return ViewDataBinding.<PurchasesPageListBinding>inflateInternal(inflater, R.layout.purchases_page_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PurchasesPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the root-less inflate, but with an explicit binding component.
    return ViewDataBinding.<PurchasesPageListBinding>inflateInternal(inflater, R.layout.purchases_page_list, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static PurchasesPageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchasesPageListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the view was inflated from purchases_page_list.
    return (PurchasesPageListBinding)bind(bindingComponent, view, R.layout.purchases_page_list);
  }
}
