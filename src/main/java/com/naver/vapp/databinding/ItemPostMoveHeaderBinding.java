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
 * Binding for a layout with no variables; it only inflates R.layout.S7 and exposes its root.
 */
public abstract class ItemPostMoveHeaderBinding extends ViewDataBinding {
  public ItemPostMoveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPostMoveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; every overload ends at inflateInternal with R.layout.S7.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostMoveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostMoveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostMoveHeaderBinding>inflateInternal(inflater, R.layout.S7, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostMoveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostMoveHeaderBinding>inflateInternal(inflater, R.layout.S7, null, false, component);
  }

  public static ItemPostMoveHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostMoveHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from R.layout.S7.
    return (ItemPostMoveHeaderBinding) ViewDataBinding.bind(component, view, R.layout.S7);
  }
}
