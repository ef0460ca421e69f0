package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the free price layout, which holds only the price text.
 */
public abstract class ViewFanshipDetailTicketBottomPriceFreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  /**
   * The single view parameter is filled from slot 1 of the Impl's bindings array.
   */
  public ViewFanshipDetailTicketBottomPriceFreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
  }

  /**
   * Uses the default binding component; the overload taking a component is deprecated.
   */
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceFreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceFreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true a parent must be passed so the view has somewhere to attach.
    return ViewDataBinding.<ViewFanshipDetailTicketBottomPriceFreeBinding>inflateInternal(inflater, R.layout.Jf, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipDetailTicketBottomPriceFreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceFreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached view that the caller must add to a container.
    return ViewDataBinding.<ViewFanshipDetailTicketBottomPriceFreeBinding>inflateInternal(inflater, R.layout.Jf, null, false, component);
  }

  public static ViewFanshipDetailTicketBottomPriceFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipDetailTicketBottomPriceFreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this free layout.
    return (ViewFanshipDetailTicketBottomPriceFreeBinding)bind(component, view, R.layout.Jf);
  }
}
