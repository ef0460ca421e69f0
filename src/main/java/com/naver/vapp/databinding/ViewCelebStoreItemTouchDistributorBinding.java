package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.celebstore.StoreTouchDistributor;

/**
 * Binding for R.layout.qe, whose root view is itself the touch distributor.
 */
public abstract class ViewCelebStoreItemTouchDistributorBinding extends ViewDataBinding {
  @NonNull
  public final StoreTouchDistributor distributeTouchLayer;

  /**
   * The distributor is the only view, so it is also the binding root.
   */
  public ViewCelebStoreItemTouchDistributorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StoreTouchDistributor distributeTouchLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distributeTouchLayer = distributeTouchLayer;
  }

  /**
   * Inflates without a parent; use inflateViewWithRoot when parent layout params matter.
   */
  @NonNull
  public static ViewCelebStoreItemTouchDistributorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCelebStoreItemTouchDistributorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemTouchDistributorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemTouchDistributorBinding>inflateInternal(inflater, R.layout.qe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemTouchDistributorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemTouchDistributorBinding>inflateInternal(inflater, R.layout.qe, null, false, component);
  }

  /**
   * The view passed in must be inflated from R.layout.qe, or the cast in bindViewWithComponent
   * fails.
   */
  public static ViewCelebStoreItemTouchDistributorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemTouchDistributorBinding bind(
      @NonNull View view, @Nullable Object component) {
    // Relies on bind returning this layout's generated subclass.
    return (ViewCelebStoreItemTouchDistributorBinding)bind(component, view, R.layout.qe);
  }
}
