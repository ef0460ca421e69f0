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
 * Binding for the price layout with delivery, which has the same ten views as the plain bottom
 * price binding: coin, period, delivery row and its group toggles.
 */
public abstract class ViewFanshipDetailTicketBottomPriceWithDeliveryBinding extends ViewDataBinding {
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
   * The order of the view parameters must match the Impl's bindings array order; views of the same
   * type can be swapped without a compile error.
   */
  public ViewFanshipDetailTicketBottomPriceWithDeliveryBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View dotDelivery, Group groupCoinImg, Group groupDelivery,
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
   * Uses the default binding component and is preferred to the deprecated overload that takes a
   * component.
   */
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceWithDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceWithDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A parent is needed whenever attachToRoot is true.
    return ViewDataBinding.<ViewFanshipDetailTicketBottomPriceWithDeliveryBinding>inflateInternal(inflater, R.layout.Kf, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipDetailTicketBottomPriceWithDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipDetailTicketBottomPriceWithDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<ViewFanshipDetailTicketBottomPriceWithDeliveryBinding>inflateInternal(inflater, R.layout.Kf, null, false, component);
  }

  public static ViewFanshipDetailTicketBottomPriceWithDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipDetailTicketBottomPriceWithDeliveryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this delivery layout.
    return (ViewFanshipDetailTicketBottomPriceWithDeliveryBinding)bind(component, view, R.layout.Kf);
  }
}
