package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RatioImageView;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.TicketInfoUkeBinder;

/**
 * Base type for view_product_ticket_info: it exposes the id'd views and the vm and handler
 * variables, and the Impl subclass fills in the binding logic.
 */
public abstract class ViewProductTicketInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final LinearLayout fanshipBenefitBadge;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RatioImageView thumbImageView;

  @NonNull
  public final TextView tvEndOfSale;

  /**
   * Written only through setVm() so that the dirty flag and rebind are triggered; assigning this
   * field directly does not refresh the views.
   */
  @Bindable
  public TicketInfoUkeBinder vm;

  @Bindable
  public ProductFragment handler;

  public ViewProductTicketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountTextView, LinearLayout fanshipBenefitBadge, LinearLayout priceLayout,
      RatioImageView thumbImageView, TextView tvEndOfSale) {
    // The views are passed in already resolved from the inflated layout; the constructor only
    // stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.discountTextView = discountTextView;
    this.fanshipBenefitBadge = fanshipBenefitBadge;
    this.priceLayout = priceLayout;
    this.thumbImageView = thumbImageView;
    this.tvEndOfSale = tvEndOfSale;
  }

  public abstract void setVm(@Nullable TicketInfoUkeBinder vm);

  @Nullable
  public TicketInfoUkeBinder getVm() {
    return vm;
  }

  public abstract void setHandler(@Nullable ProductFragment handler);

  @Nullable
  public ProductFragment getHandler() {
    return handler;
  }

  /**
   * When attachToRoot is true, the returned binding's root is the inflated layout, not the parent
   * ViewGroup.
   */
  @NonNull
  public static ViewProductTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProductTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflate paths resolve to R.layout.view_product_ticket_info; the cast holds only while
    // that layout is a data-binding layout of this type.
    return (ViewProductTicketInfoBinding)ViewDataBinding.<ViewProductTicketInfoBinding>inflateInternal(inflater, R.layout.view_product_ticket_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewProductTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewProductTicketInfoBinding)ViewDataBinding.<ViewProductTicketInfoBinding>inflateInternal(inflater, R.layout.view_product_ticket_info, null, false, bindingComponent);
  }

  public static ViewProductTicketInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductTicketInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind() expects a view that was inflated from view_product_ticket_info; handing it another
    // layout fails inside the binding library.
    return (ViewProductTicketInfoBinding)bind(bindingComponent, view, R.layout.view_product_ticket_info);
  }
}
