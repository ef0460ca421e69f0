package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout_delivery_fee_dialog; unlike the other bindings here it has no bindable
 * variable, so callers fill these views directly.
 */
public abstract class LayoutDeliveryFeeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final TextView estimatedFeeText;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView pulldownIcon;

  @NonNull
  public final LinearLayout selectCountry;

  public LayoutDeliveryFeeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countryCodeText, TextView countryNameText,
      TextView estimatedFeeText, TextView price, ImageView pulldownIcon,
      LinearLayout selectCountry) {
    // Superclass setup runs first; the view fields are then final and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeText = countryCodeText;
    this.countryNameText = countryNameText;
    this.estimatedFeeText = estimatedFeeText;
    this.price = price;
    this.pulldownIcon = pulldownIcon;
    this.selectCountry = selectCountry;
  }

  /**
   * The view must be the root of layout_delivery_fee_dialog for the cast below to hold.
   */
  public static LayoutDeliveryFeeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeliveryFeeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDeliveryFeeDialogBinding)bind(component, view, R.layout.layout_delivery_fee_dialog);
  }

  @NonNull
  public static LayoutDeliveryFeeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDeliveryFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root before return.
    return ViewDataBinding.<LayoutDeliveryFeeDialogBinding>inflateInternal(inflater, R.layout.layout_delivery_fee_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryFeeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent; container layout params are not applied.
    return ViewDataBinding.<LayoutDeliveryFeeDialogBinding>inflateInternal(inflater, R.layout.layout_delivery_fee_dialog, null, false, component);
  }
}
