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

import com.naver.vapp.R;

/**
 * Exposes the four id-tagged views of layout Tb; a generated subclass supplies the binding logic.
 */
public abstract class PageListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout archiveChplusErrorFragment;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view arguments come from the subclass in a fixed order, so they must match the field order
   * here.
   */
  public PageListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout archiveChplusErrorFragment, FrameLayout fragmentLayout, ProgressBar loadingView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveChplusErrorFragment = archiveChplusErrorFragment;
    this.fragmentLayout = fragmentLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PageListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot with a null root cannot attach, so callers pass a parent whenever they ask to
    // attach.
    return ViewDataBinding.<PageListFragmentBinding>inflateInternal(inflater, R.layout.Tb, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PageListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageListFragmentBinding>inflateInternal(inflater, R.layout.Tb, null, false, component);
  }

  public static PageListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from layout Tb.
    return (PageListFragmentBinding)bind(component, view, R.layout.Tb);
  }
}
