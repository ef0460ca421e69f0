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

import com.naver.vapp.R;

import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Base binding for the home tab layout; gradation is a plain View here, unlike the post tab.
 */
public abstract class ChhomeHomeTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout errorFragment;

  @NonNull
  public final View gradation;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PullToRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshView refreshView;

  /**
   * Field views are handed in by the generated subclass, which looks them up from the inflated
   * layout.
   */
  protected ChhomeHomeTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout errorFragment, View gradation, LoadingView loadingView,
      PullToRefreshLayout pullToRefresh, RecyclerView recyclerView, RefreshView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorFragment = errorFragment;
    this.gradation = gradation;
    this.loadingView = loadingView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static ChhomeHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChhomeHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which generated subclass inflateInternal creates.
    return ViewDataBinding.<ChhomeHomeTabFragmentBinding>inflateInternal(inflater, R.layout.chhome_home_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChhomeHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChhomeHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no parent layout params.
    return ViewDataBinding.<ChhomeHomeTabFragmentBinding>inflateInternal(inflater, R.layout.chhome_home_tab_fragment, null, false, component);
  }

  public static ChhomeHomeTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChhomeHomeTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from chhome_home_tab_fragment.
    return (ChhomeHomeTabFragmentBinding)bind(component, view, R.layout.chhome_home_tab_fragment);
  }
}
