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
 * Data-binding base for layout e8; every factory here inflates or binds that one layout id.
 */
public abstract class ItemPostalEmptyBinding extends ViewDataBinding {

  public ItemPostalEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemPostalEmptyBinding bind(@NonNull View view) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostalEmptyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails if the view was not inflated from e8, because the returned binding is of
    // another class.
    return (ItemPostalEmptyBinding)bind(bindingComponent, view, R.layout.e8);
  }

  @NonNull
  public static ItemPostalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostalEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // With attachToParent false, root only supplies layout params and the view is not added.
    return (ItemPostalEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.e8, root, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemPostalEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // No parent is passed, so the root's layout params come only from the layout file.
    return (ItemPostalEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.e8, null, false, bindingComponent);
  }
}
