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
import com.naver.vapp.ui.home.search.history.SearchKeyword;
import com.naver.vapp.ui.home.search.history.SearchKeyword.SearchKeywordListener;

/**
 * Binding for one search-history keyword row, driven by a keyword and its listener.
 */
public abstract class ViewSearchKeywordBinding extends ViewDataBinding {
  /**
   * Receives the row's actions; may be null until set.
   */
  @Bindable
  public SearchKeywordListener mListener;

  /**
   * The keyword this row shows; may be null until set.
   */
  @Bindable
  public SearchKeyword mSearchKeyword;

  public ViewSearchKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the generated subclass, which decides whether setting this schedules a rebind.
   */
  public abstract void setListener(@Nullable SearchKeywordListener listener);

  @Nullable
  public SearchKeywordListener getListener() {
    return mListener;
  }

  /**
   * Implemented by the generated subclass.
   */
  public abstract void setSearchKeyword(@Nullable SearchKeyword searchKeyword);

  @Nullable
  public SearchKeyword getSearchKeyword() {
    return mSearchKeyword;
  }

  @NonNull
  public static ViewSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout params until attached.
    return ViewDataBinding.<ViewSearchKeywordBinding>inflateInternal(inflater, R.layout.view_search_keyword, null, false, component);
  }

  @NonNull
  public static ViewSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is already in parent on return.
    return ViewDataBinding.<ViewSearchKeywordBinding>inflateInternal(inflater, R.layout.view_search_keyword, parent, attachToParent, component);
  }

  public static ViewSearchKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_search_keyword, or the cast fails.
    return (ViewSearchKeywordBinding)bind(component, view, R.layout.view_search_keyword);
  }
}
