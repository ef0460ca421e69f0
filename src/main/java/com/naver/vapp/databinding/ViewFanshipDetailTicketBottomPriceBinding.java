package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the bottom price layout, which holds a coin price, a period and a delivery row;
 * every view field is final and set once in the constructor, so a layout change means regenerating
 * this class.
 */
public abstract class ViewFanshipDetailTicketBottomPriceBinding extends ViewDataBinding {
  @NonNull
  public final View dotDelivery;

  @NonNull
  public final Group groupCoinImg;

  @NonNull
  public final Group groupDelivery;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivGoToDelivery;

  @NonNull
  public final Space spacePrice;

  @NonNull
  public final TextView tvDeliveryExtra;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeeDelivery;

  /**
   * The order of the view parameters must match the argument order the Impl subclass passes from
   * its mapped bindings array; swapping two of the same type would compile and bind the wrong
   * view.
   */
  public ViewFanshipDetailTicketBottomPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dotDelivery, Group groupCoinImg, Group groupDelivery,
      ImageView ivCoin, ImageView ivGoToDelivery, Space spacePrice, TextView tvDeliveryExtra,
      TextView tvPeriod, TextView tvPrice, TextView tvSeeDelivery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotDelivery = dotDelivery;
    this.groupCoinImg = groupCoinImg;
    this.groupDelivery = groupDelivery;
    this.ivCoin = ivCoin;
    this.ivGoToDelivery = ivGoToDelivery;
    this.spacePrice = spacePrice;
    this.tvDeliveryExtra = tvDeliveryExtra;
    this.tvPeriod = tvPeriod;
    this.tvPrice = tvPrice;
    this.tvSeeDelivery = tvSeeDelivery;
  }

  /**
   * Uses the default binding component, so this is the overload to prefer over the deprecated one
   * that takes a component.
   */
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root together with attachToRoot true has nothing to attach to, so callers pass a
    // parent whenever they want it attached.
    return ViewDataBinding.<ViewFanshipDetailTicketBottomPriceBinding>inflateInternal(inflater, R.layout.Hf, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipDetailTicketBottomPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and returned unattached; the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<ViewFanshipDetailTicketBottomPriceBinding>inflateInternal(inflater, R.layout.Hf, null, false, component);
  }

  public static ViewFanshipDetailTicketBottomPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipDetailTicketBottomPriceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout; a view from another
    // layout yields a different binding class or a failure.
    return (ViewFanshipDetailTicketBottomPriceBinding)bind(component, view, R.layout.Hf);
  }
}
