package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Binding that only exposes the RecyclerView by id; the layout has no variables.
 */
public abstract class ViewFilterPageBinding extends ViewDataBinding {
  
  /**
   * Filled from bindings[1] via the R.id.pL mapping in the subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;
  
  public ViewFilterPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewFilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFilterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFilterPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bg; the component argument is the deprecated way to pick binding adapters.
    return ViewDataBinding.<ViewFilterPageBinding>inflateInternal(inflater, R.layout.bg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFilterPageBinding>inflateInternal(inflater, R.layout.bg, null, false, component);
  }

  /**
   * The view must be the root of R.layout.bg for the cast to hold.
   */
  public static ViewFilterPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFilterPageBinding)bind(component, view, R.layout.bg);
  }
}
