/*
 * Exposes the single RecyclerView of R.layout.A7's binding, plus static factories that create that
 * binding. The constructor stores the RecyclerView a subclass passes in. Each factory without a
 * component argument hands DataBindingUtil.getDefaultComponent() to its deprecated overload, which
 * inflates or binds by the layout id.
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
 * Binding for R.layout.item_new_channels_group; one horizontal list.
 */
public abstract class ItemNewChannelsGroupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ItemNewChannelsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemNewChannelsGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewChannelsGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewChannelsGroupBinding>inflateInternal(inflater, R.layout.A7, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root carries no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ItemNewChannelsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewChannelsGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewChannelsGroupBinding>inflateInternal(inflater, R.layout.A7, null, false, component);
  }

  public static ItemNewChannelsGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind resolves the binding registered for R.layout.A7, so the view must be that
   * layout's root.
   */
  @Deprecated
  public static ItemNewChannelsGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewChannelsGroupBinding)bind(component, view, R.layout.A7);
  }
}
