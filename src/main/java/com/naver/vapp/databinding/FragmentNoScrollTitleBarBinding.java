/*
 * Exposes five views of the layout resource R.layout.v3: a FrameLayout named accountErrorFragment,
 * a ProgressBar, a SwipeRefreshLayout, a RecyclerView and a TitleBarView. The protected
 * constructor stores them once, in parameter order. The static inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which inflate
 * through ViewDataBinding. bind wraps a view that is already inflated.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for R.layout.fragment_no_scroll_title_bar; a title bar over a pull-to-refresh list.
 */
public abstract class FragmentNoScrollTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout accountErrorFragment;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.naver.vapp.base.widget.TitleBarView title;

  /**
   * Arguments are stored by position, so a subclass must pass the five views in exactly this
   * order; _localFieldCount goes to the base class to size its table of observed fields.
   */
  protected FragmentNoScrollTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout accountErrorFragment, android.widget.ProgressBar loadingView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh, androidx.recyclerview.widget.RecyclerView recyclerView, com.naver.vapp.base.widget.TitleBarView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountErrorFragment = accountErrorFragment;
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static FragmentNoScrollTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoScrollTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as a child.
    return ViewDataBinding.<FragmentNoScrollTitleBarBinding>inflateInternal(inflater, R.layout.v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoScrollTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoScrollTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the view unattached, with its XML layout parameters not resolved against a parent.
    return ViewDataBinding.<FragmentNoScrollTitleBarBinding>inflateInternal(inflater, R.layout.v3, null, false, component);
  }

  public static FragmentNoScrollTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoScrollTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument form resolves to ViewDataBinding's static bind(Object, View, int), not to
    // the overloads declared here.
    return (FragmentNoScrollTitleBarBinding)bind(component, view, R.layout.v3);
  }
}
