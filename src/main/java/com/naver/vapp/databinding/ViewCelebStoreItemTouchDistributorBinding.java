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
  public final StoreTouchDistributor distributor;

  /**
   * The distributor is the only view, so it is also the binding root.
   */
  public ViewCelebStoreItemTouchDistributorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StoreTouchDistributor distributeTouchLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distributor = distributeTouchLayer;
  }

  /**
   * Inflates without a parent; use inflateViewWithRoot when parent layout params matter.
   */
  @NonNull
  public static ViewCelebStoreItemTouchDistributorBinding inflateView(
      @NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCelebStoreItemTouchDistributorBinding inflateViewWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemTouchDistributorBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemTouchDistributorBinding>inflateInternal(inflater, R.layout.qe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemTouchDistributorBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCelebStoreItemTouchDistributorBinding>inflateInternal(inflater, R.layout.qe, null, false, component);
  }

  /**
   * The view passed in must be inflated from R.layout.qe, or the cast in bindViewWithComponent
   * fails.
   */
  public static ViewCelebStoreItemTouchDistributorBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemTouchDistributorBinding bindViewWithComponent(
      @NonNull View view, @Nullable Object component) {
    // Relies on bind returning this layout's generated subclass.
    return (ViewCelebStoreItemTouchDistributorBinding)bind(component, view, R.layout.qe);
  }
}
