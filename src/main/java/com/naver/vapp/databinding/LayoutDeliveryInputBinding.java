package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.delivery.DeliveryInputView;
import com.naver.vapp.ui.delivery.DeliveryViewModel;
import com.naver.vapp.ui.delivery.address.DeliveryAddressView;

/**
 * Base binding for the delivery input layout. Each public view field is final and set once in the
 * constructor; the generated subclass decides which inflated view fills each one.
 */
public abstract class LayoutDeliveryInputBinding extends ViewDataBinding {
  @NonNull
  public final DeliveryAddressView addressView;

  @NonNull
  public final TextView agreeWarningText;

  @NonNull
  public final ImageView collectAgreeImage;

  @NonNull
  public final ConstraintLayout collectAgreeLayout;

  @NonNull
  public final TextView collectAgreeText;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final TextView fixedConfirmBtn;

  @NonNull
  public final DeliveryInputView mailView;

  @NonNull
  public final DeliveryInputView nameView;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView noticeText2;

  @NonNull
  public final DeliveryInputView phoneView;

  @NonNull
  public final TextView scrollConfirmBtn;

  @NonNull
  public final ImageView seeCollectAgreeImage;

  /**
   * Holds the current viewModel for getViewModel; subclasses assign it in setViewModel before
   * scheduling a rebind.
   */
  @Bindable
  public DeliveryViewModel mViewModel;

  /**
   * Parameters must stay in this order, since the subclass passes views positionally.
   */
  public LayoutDeliveryInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DeliveryAddressView addressView, TextView agreeWarningText, ImageView collectAgreeImage,
      ConstraintLayout collectAgreeLayout, TextView collectAgreeText, View emptySpace,
      TextView fixedConfirmBtn, DeliveryInputView mailView, DeliveryInputView nameView,
      TextView noticeText, TextView noticeText2, DeliveryInputView phoneView,
      TextView scrollConfirmBtn, ImageView seeCollectAgreeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.agreeWarningText = agreeWarningText;
    this.collectAgreeImage = collectAgreeImage;
    this.collectAgreeLayout = collectAgreeLayout;
    this.collectAgreeText = collectAgreeText;
    this.emptySpace = emptySpace;
    this.fixedConfirmBtn = fixedConfirmBtn;
    this.mailView = mailView;
    this.nameView = nameView;
    this.noticeText = noticeText;
    this.noticeText2 = noticeText2;
    this.phoneView = phoneView;
    this.scrollConfirmBtn = scrollConfirmBtn;
    this.seeCollectAgreeImage = seeCollectAgreeImage;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is allowed and
   * leaves the bound views in their default state.
   */
  public abstract void setViewModel(@Nullable DeliveryViewModel viewModel);

  @Nullable
  public DeliveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutDeliveryInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDeliveryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.A9 ties this class to one layout; inflating another layout here would not produce
    // this binding type.
    return ViewDataBinding.<LayoutDeliveryInputBinding>inflateInternal(inflater, R.layout.A9, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDeliveryInputBinding>inflateInternal(inflater, R.layout.A9, null, false, component);
  }

  public static LayoutDeliveryInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeliveryInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.A9; a view from another layout cannot
    // yield this binding type.
    return (LayoutDeliveryInputBinding)bind(component, view, R.layout.A9);
  }
}
