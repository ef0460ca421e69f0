package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the coin price layout, holding just the coin icon and the price text.
 */
public abstract class ViewFanshipDetailTicketBottomPriceCoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvPrice;

  /**
   * The parameter order ivCoin, then tvPrice, must match the order the Impl passes from its
   * bindings array.
   */
  public ViewFanshipDetailTicketBottomPriceCoinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCoin, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoin = ivCoin;
    this.tvPrice = tvPrice;
  }

  /**
   * Uses the default binding component; prefer this to the deprecated overload that takes a
   * component.
   */
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceCoinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceCoinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true a parent must be given, or there is nothing to attach to.
    return ViewDataBinding.<ViewFanshipDetailTicketBottomPriceCoinBinding>inflateInternal(inflater, R.layout.If, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipDetailTicketBottomPriceCoinBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceCoinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached; the caller adds the root to a
    // container.
    return ViewDataBinding.<ViewFanshipDetailTicketBottomPriceCoinBinding>inflateInternal(inflater, R.layout.If, null, false, component);
  }

  public static ViewFanshipDetailTicketBottomPriceCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipDetailTicketBottomPriceCoinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this coin layout.
    return (ViewFanshipDetailTicketBottomPriceCoinBinding)bind(component, view, R.layout.If);
  }
}
