/*
 * Declares four views of the product layout R.layout.W3 as public final fields: a background
 * FrameLayout, a loading ProgressBar, an error container FrameLayout and a RecyclerView. Static
 * inflate and bind entry points create or attach the generated binding; overloads without a
 * component use DataBindingUtil's default component and delegate to deprecated ones that call
 * ViewDataBinding.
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
 * Binding for R.layout.fragment_product; the product list with its error container.
 */
public abstract class FragmentProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout backgroundLayout;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  /**
   * A FrameLayout, a container view in the layout, not a Fragment object.
   */
  @NonNull
  public final android.widget.FrameLayout productErrorFragment;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes the four views in its mapping order; the two FrameLayouts share a type, so
   * swapping them compiles but wires the wrong view.
   */
  protected FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout backgroundLayout, android.widget.ProgressBar loadingView, android.widget.FrameLayout productErrorFragment, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.loadingView = loadingView;
    this.productErrorFragment = productErrorFragment;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // unattached.
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.W3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.W3, null, false, component);
  }

  public static FragmentProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.W3; the cast assumes the binding found or created for it
    // has this type.
    return (FragmentProductBinding)bind(component, view, R.layout.W3);
  }
}
