package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding for a layout holding a single RecyclerView; it declares no variables.
 */
public abstract class ViewVliveplusPurchasesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ViewVliveplusPurchasesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The RecyclerView is the layout root, so it is also the binding's root view.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewVliveplusPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVliveplusPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVliveplusPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id matching this binding.
    return (ViewVliveplusPurchasesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_vliveplus_purchases, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVliveplusPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewVliveplusPurchasesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_vliveplus_purchases, null, false, component);
  }

  public static ViewVliveplusPurchasesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVliveplusPurchasesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the inflated root of view_vliveplus_purchases.
    return (ViewVliveplusPurchasesBinding)bind(component, view, R.layout.view_vliveplus_purchases);
  }
}
