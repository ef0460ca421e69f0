package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment;

/**
 * Base for the "show more" row; the Impl fills in the two setters.
 */
public abstract class ViewStoreSearchMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView showMoreIcon;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView showMoreText;

  /**
   * Kept for getFragment; the Impl reads it when the row is clicked.
   */
  @Bindable
  public StoreSearchPageBaseFragment mFragment;

  /**
   * Passed as given to expandMore on click; it may be null.
   */
  @Bindable
  public StoreSearchPageBaseFragment.SearchMore mSearchMore;

  /**
   * The three views are found by id only and have no bound expressions.
   */
  public ViewStoreSearchMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShowMore, ProgressBar loadingView, TextView tvShowMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showMoreIcon = ivShowMore;
    this.loadingView = loadingView;
    this.showMoreText = tvShowMore;
  }

  /**
   * Stores the click handler and requests a rebind.
   */
  public abstract void setFragment(@Nullable StoreSearchPageBaseFragment Fragment);

  @Nullable
  public StoreSearchPageBaseFragment getFragment() {
    return mFragment;
  }

  /**
   * Stores the item handed to expandMore and requests a rebind.
   */
  public abstract void setSearchMore(@Nullable StoreSearchPageBaseFragment.SearchMore SearchMore);

  @Nullable
  public StoreSearchPageBaseFragment.SearchMore getSearchMore() {
    return mSearchMore;
  }

  @NonNull
  public static ViewStoreSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout cj; the deprecated overloads take an explicit binding component.
    return ViewDataBinding.<ViewStoreSearchMoreBinding>inflateInternal(inflater, R.layout.cj, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStoreSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoreSearchMoreBinding>inflateInternal(inflater, R.layout.cj, null, false, component);
  }

  public static ViewStoreSearchMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreSearchMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be from layout cj for the cast to hold.
    return (ViewStoreSearchMoreBinding)bind(component, view, R.layout.cj);
  }
}
