/*
 * Supplies static factories for the binding of R.layout.B7, which exposes no view fields or
 * variables. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, and those call inflateInternal or bind with R.layout.B7.
 */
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

/**
 * Binding for R.layout.item_no_channel_list; it has no variables and no views with ids.
 */
public abstract class ItemNoChannelListBinding extends ViewDataBinding {
  /**
   * Passes straight through to ViewDataBinding; _localFieldCount tells it how many observable
   * fields the subclass watches.
   */
  protected ItemNoChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater sizes the root from the parent's
   * layout params without adding it.
   */
  @NonNull
  public static ItemNoChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoChannelListBinding>inflateInternal(inflater, R.layout.B7, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNoChannelListBinding>inflateInternal(inflater, R.layout.B7, null, false, component);
  }

  public static ItemNoChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind resolves the binding registered for R.layout.B7, so the view must be that
   * layout's root.
   */
  @Deprecated
  public static ItemNoChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNoChannelListBinding)bind(component, view, R.layout.B7);
  }
}
