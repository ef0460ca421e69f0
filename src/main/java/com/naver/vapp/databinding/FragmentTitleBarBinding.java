package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;

/**
 * Binding for fragment_title_bar; all views are non-null and the layout declares no variables.
 */
public abstract class FragmentTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountErrorFragment;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final FrameLayout infoViewContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView title;

  /**
   * Parameter order must stay in step with the subclass's casts from the bindings array.
   */
  public FragmentTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountErrorFragment, AppBarLayout appbarLayout, ConstraintLayout containerLayout,
      FrameLayout infoViewContainer, ProgressBar loadingView,
      SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView, TitleBarView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountErrorFragment = accountErrorFragment;
    this.appbarLayout = appbarLayout;
    this.containerLayout = containerLayout;
    this.infoViewContainer = infoViewContainer;
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static FragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, the same as the single-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here and names R.layout.fragment_title_bar.
    return ViewDataBinding.<FragmentTitleBarBinding>inflateInternal(inflater, R.layout.fragment_title_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attachToRoot false returns a detached root.
    return ViewDataBinding.<FragmentTitleBarBinding>inflateInternal(inflater, R.layout.fragment_title_bar, null, false, component);
  }

  public static FragmentTitleBarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTitleBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails on views that did not come from fragment_title_bar.
    return (FragmentTitleBarBinding)bind(component, view, R.layout.fragment_title_bar);
  }
}
