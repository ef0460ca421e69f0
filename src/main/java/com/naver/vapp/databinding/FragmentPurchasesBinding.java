package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;

/**
 * Binding for the purchases layout; it holds views only and has no variables.
 */
public abstract class FragmentPurchasesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The list parameter is stored in recyclerView; argument order must match the subclass's
   * bindings array.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;
  @NonNull
  public final com.naver.vapp.base.widget.PagerTabStripView tabStrip;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final android.view.View header;
  public FragmentPurchasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout errorLayout, RecyclerView list, SwipeRefreshLayout refreshLayout, androidx.viewpager.widget.ViewPager viewPager, com.naver.vapp.base.widget.PagerTabStripView tabStrip, android.widget.ImageView backButton, android.view.View header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabStrip = tabStrip;
    this.backButton = backButton;
    this.header = header;
    this.errorLayout = errorLayout;
    this.recyclerView = list;
    this.refreshLayout = refreshLayout;
  }

  @Deprecated
  @NonNull
  public static FragmentPurchasesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentPurchasesBinding>inflateInternal(inflater, R.layout.Z3, null, false, component);
  }

  public static FragmentPurchasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchasesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout, or binding fails.
    return (FragmentPurchasesBinding)ViewDataBinding.bind(component, view, R.layout.Z3);
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPurchasesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchasesBinding>inflateInternal(inflater, R.layout.Z3, root, attachToRoot, component);
  }
}
