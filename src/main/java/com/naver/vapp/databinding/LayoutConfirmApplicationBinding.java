package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel;

/**
 * Abstract binding for layout_confirm_application, exposing the address, contact and charge views
 * and the bindable ConfirmApplicationViewModel.
 */
public abstract class LayoutConfirmApplicationBinding extends ViewDataBinding {
  @NonNull
  public final TextView address1Text;

  @NonNull
  public final TextView address2Text;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final ConstraintLayout chargeLayout;

  @NonNull
  public final TextView chargeTitleText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView detailAddressText;

  /**
   * The divider fields are plain Views used only as separators between the name, phone, mail and
   * fee rows.
   */
  @NonNull
  public final View feeDivider;

  @NonNull
  public final ImageView feeWarningIcon;

  @NonNull
  public final TextView feeWarningText;

  @NonNull
  public final View mailDivider;

  @NonNull
  public final TextView mailText;

  @NonNull
  public final TextView mailTitleText;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTitleText;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneTitleText;

  @NonNull
  public final TextView postalText;

  @NonNull
  public final LinearLayout priceHolder;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView streetText;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final RelativeLayout totalPriceHolder;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView warningText1;

  @NonNull
  public final TextView warningText2;

  @NonNull
  public final TextView zipCodeText;

  /**
   * Null until setViewModel runs; layout expressions reading it must tolerate null.
   */
  @Bindable
  public ConfirmApplicationViewModel mViewModel;

  public LayoutConfirmApplicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address1Text, TextView address2Text,
      ConstraintLayout addressLayout, TextView addressTitleText, ConstraintLayout chargeLayout,
      TextView chargeTitleText, TextView cityText, TextView countryCodeText, TextView countryText,
      TextView detailAddressText, View feeDivider, ImageView feeWarningIcon,
      TextView feeWarningText, View mailDivider, TextView mailText, TextView mailTitleText,
      View nameDivider, TextView nameText, TextView nameTitleText, View phoneDivider,
      TextView phoneText, TextView phoneTitleText, TextView postalText,
      LinearLayout priceHolder, TextView stateText, TextView streetText, TextView totalPrice,
      RelativeLayout totalPriceHolder, TextView totalPriceText, TextView warningText1,
      TextView warningText2, TextView zipCodeText) {
    // Superclass setup must precede field assignment; _localFieldCount gives the number of
    // observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.address1Text = address1Text;
    this.address2Text = address2Text;
    this.addressLayout = addressLayout;
    this.addressTitleText = addressTitleText;
    this.chargeLayout = chargeLayout;
    this.chargeTitleText = chargeTitleText;
    this.cityText = cityText;
    this.countryCodeText = countryCodeText;
    this.countryText = countryText;
    this.detailAddressText = detailAddressText;
    this.feeDivider = feeDivider;
    this.feeWarningIcon = feeWarningIcon;
    this.feeWarningText = feeWarningText;
    this.mailDivider = mailDivider;
    this.mailText = mailText;
    this.mailTitleText = mailTitleText;
    this.nameDivider = nameDivider;
    this.nameText = nameText;
    this.nameTitleText = nameTitleText;
    this.phoneDivider = phoneDivider;
    this.phoneText = phoneText;
    this.phoneTitleText = phoneTitleText;
    this.postalText = postalText;
    this.priceHolder = priceHolder;
    this.stateText = stateText;
    this.streetText = streetText;
    this.totalPrice = totalPrice;
    this.totalPriceHolder = totalPriceHolder;
    this.totalPriceText = totalPriceText;
    this.warningText1 = warningText1;
    this.warningText2 = warningText2;
    this.zipCodeText = zipCodeText;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ConfirmApplicationViewModel viewModel);

  @Nullable
  public ConfirmApplicationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return ViewDataBinding.<LayoutConfirmApplicationBinding>inflateInternal(inflater, R.layout.layout_confirm_application, null, false, component);
  }

  public static LayoutConfirmApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_confirm_application.
    return (LayoutConfirmApplicationBinding)bind(component, view, R.layout.layout_confirm_application);
  }

  @NonNull
  public static LayoutConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root before returning.
    return ViewDataBinding.<LayoutConfirmApplicationBinding>inflateInternal(inflater, R.layout.layout_confirm_application, root, attachToRoot, component);
  }
}
