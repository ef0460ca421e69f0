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
import com.naver.vapp.ui.home.search.history.SearchClear;
import com.naver.vapp.ui.home.search.history.SearchClear.SearchClearListener;

/**
 * Binding for the "clear history" row; it has no id-tagged views, only bound variables.
 */
public abstract class ViewSearchClearBinding extends ViewDataBinding {
  /**
   * Stored for the layout; its setter does not mark anything dirty.
   */
  @Bindable
  public SearchClear mSearchClear;

  /**
   * Receives the clear action when the row's text is clicked; read at click time.
   */
  @Bindable
  public SearchClearListener mListener;

  public ViewSearchClearBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Storing a value here schedules no rebind.
   */
  public abstract void setSearchClear(@Nullable SearchClear searchClear);

  @Nullable
  public SearchClear getSearchClear() {
    return mSearchClear;
  }

  /**
   * Setting it schedules a rebind, though the listener is looked up again on each click.
   */
  public abstract void setListener(@Nullable SearchClearListener listener);

  @Nullable
  public SearchClearListener getListener() {
    return mListener;
  }

  @NonNull
  public static ViewSearchClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout params until attached.
    return ViewDataBinding.<ViewSearchClearBinding>inflateInternal(inflater, R.layout.view_search_clear, null, false, component);
  }

  @NonNull
  public static ViewSearchClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is already in parent on return.
    return ViewDataBinding.<ViewSearchClearBinding>inflateInternal(inflater, R.layout.view_search_clear, parent, attachToParent, component);
  }

  public static ViewSearchClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchClearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_search_clear.
    return (ViewSearchClearBinding)bind(component, view, R.layout.view_search_clear);
  }
}
