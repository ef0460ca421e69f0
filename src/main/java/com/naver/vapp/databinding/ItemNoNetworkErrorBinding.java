/*
 * Exposes the one TextView of R.layout.C7's binding along with static factories to inflate or bind
 * it. The constructor stores the TextView a subclass passes in. The factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call
 * inflateInternal or bind with R.layout.C7.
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
 * Binding for R.layout.item_no_network_error; a retry action.
 */
public abstract class ItemNoNetworkErrorBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so a click listener can be attached right after inflate
   * or bind.
   */
  @NonNull
  public final android.widget.TextView actionTextView;

  protected ItemNoNetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
  }

  @NonNull
  public static ItemNoNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoNetworkErrorBinding>inflateInternal(inflater, R.layout.C7, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout params yet.
   */
  @NonNull
  public static ItemNoNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNoNetworkErrorBinding>inflateInternal(inflater, R.layout.C7, null, false, component);
  }

  public static ItemNoNetworkErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because ViewDataBinding.bind creates the binding registered for R.layout.C7, so
   * the view must be that layout's root.
   */
  @Deprecated
  public static ItemNoNetworkErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNoNetworkErrorBinding)bind(component, view, R.layout.C7);
  }
}
