package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.home.search.SearchBar;
import com.naver.vapp.ui.home.search.SearchViewModel;

/**
 * Generated base for the search layout; exposes the views and containers by id together with the
 * bound SearchViewModel.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FragmentContainerView searchChannelFragment;

  @NonNull
  public final FrameLayout searchErrorFragment;

  @NonNull
  public final FragmentContainerView searchHistoryFragment;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final FragmentContainerView searchResultFragment;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final TextView tagTitle;
  @NonNull
  public final tv.vlive.ui.home.search.SearchHittestView hittest;
  @NonNull
  public final android.view.View gradation;

  @Bindable
  public SearchViewModel mViewModel;

  /**
   * Views must be passed in this parameter order; _localFieldCount is the number of observables
   * the subclass watches.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingView, RecyclerView recyclerView, SearchBar searchBar,
      FragmentContainerView searchChannelFragment, FrameLayout searchErrorFragment,
      FragmentContainerView searchHistoryFragment, RelativeLayout searchLayout,
      FragmentContainerView searchResultFragment, ConstraintLayout sortLayout, TextView tagTitle, tv.vlive.ui.home.search.SearchHittestView hittest, android.view.View gradation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hittest = hittest;
    this.gradation = gradation;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchChannelFragment = searchChannelFragment;
    this.searchErrorFragment = searchErrorFragment;
    this.searchHistoryFragment = searchHistoryFragment;
    this.searchLayout = searchLayout;
    this.searchResultFragment = searchResultFragment;
    this.sortLayout = sortLayout;
    this.tagTitle = tagTitle;
  }

  /**
   * The subclass stores the model and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates layout h4 with no parent, so no root layout params are applied.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.h4, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.h4, root, attachToRoot, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from layout h4.
    return (FragmentSearchBinding) ViewDataBinding.<FragmentSearchBinding>bind(component, view, R.layout.h4);
  }
}
