package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for a store tab empty item that has no variables and no views with ids. It is only
 * inflated and bound by layout.
 */
public abstract class ViewStoreTabEmptyItemBinding extends ViewDataBinding {
  public ViewStoreTabEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  @NonNull
  public static ViewStoreTabEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload and the next use the default DataBindingComponent. The deprecated overloads
    // take the component explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ViewStoreTabEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ViewStoreTabEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is not attached to a parent, so the caller must add the root view itself.
    return (ViewStoreTabEmptyItemBinding)ViewDataBinding.<ViewStoreTabEmptyItemBinding>inflateInternal(inflater, R.layout.kj, null, false, component);
  }
  
  @Deprecated
  @NonNull
  public static ViewStoreTabEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewStoreTabEmptyItemBinding)ViewDataBinding.<ViewStoreTabEmptyItemBinding>inflateInternal(inflater, R.layout.kj, root, attachToRoot, component);
  }
  
  public static ViewStoreTabEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewStoreTabEmptyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from this layout.
    return (ViewStoreTabEmptyItemBinding)ViewDataBinding.<ViewStoreTabEmptyItemBinding>bind(component, view, R.layout.kj);
  }
}
