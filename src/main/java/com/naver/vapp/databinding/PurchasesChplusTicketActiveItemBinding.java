/*
 * Exposes the six views of the active ticket row: a label, a main content layout, channel name,
 * expiry and title texts, and a pending container. It also holds the bindable itemPurchase and
 * viewModel variables and provides static inflate and bind entry points for
 * R.layout.purchases_chplus_ticket_active_item. The setters are abstract, and a subclass stores
 * each value into the protected field its getter returns and schedules a rebind. Overloads without
 * a component pass DataBindingUtil's default component to their deprecated twins.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;

/**
 * Views and variables of layout purchases_chplus_ticket_active_item, bound by PurchasesChplusTicketActiveItemBindingImpl.
 */
public abstract class PurchasesChplusTicketActiveItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView labelView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout main_content;

  @NonNull
  public final android.widget.TextView vfanChannelNameText;

  @NonNull
  public final android.widget.TextView expiryView;

  @NonNull
  public final android.widget.TextView ticketTitleView;

  @NonNull
  public final android.widget.FrameLayout pendingContainer;

  @Bindable
  protected com.naver.vapp.model.store.ItemPurchase mItemPurchase;

  /**
   * Null until setViewModel runs, and getViewModel returns whatever was last stored here.
   */
  @Bindable
  protected com.naver.vapp.ui.globaltab.more.purchased.viewmodel.MembershipViewModel mViewModel;

  /**
   * The parameter order differs from the field order: pendingContainer is third and
   * vfanChannelNameText is last. Several parameters share the TextView type, so views passed in
   * the wrong order still compile but end up in the wrong fields.
   */
  protected PurchasesChplusTicketActiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView labelView, androidx.constraintlayout.widget.ConstraintLayout main_content, android.widget.FrameLayout pendingContainer, android.widget.TextView expiryView, android.widget.TextView ticketTitleView, android.widget.TextView vfanChannelNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.main_content = main_content;
    this.vfanChannelNameText = vfanChannelNameText;
    this.expiryView = expiryView;
    this.ticketTitleView = ticketTitleView;
    this.pendingContainer = pendingContainer;
  }

  /**
   * An implementation must write mItemPurchase, or getItemPurchase keeps returning the old value.
   */
  public abstract void setItemPurchase(@Nullable com.naver.vapp.model.store.ItemPurchase itemPurchase);

  @Nullable
  public com.naver.vapp.model.store.ItemPurchase getItemPurchase() {
    return mItemPurchase;
  }

  /**
   * An implementation must write mViewModel, or getViewModel keeps returning the old value.
   */
  public abstract void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.purchased.viewmodel.MembershipViewModel viewModel);

  @Nullable
  public com.naver.vapp.ui.globaltab.more.purchased.viewmodel.MembershipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PurchasesChplusTicketActiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasesChplusTicketActiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<PurchasesChplusTicketActiveItemBinding>inflateInternal(inflater, R.layout.purchases_chplus_ticket_active_item, root, attachToRoot, component);
  }

  @NonNull
  public static PurchasesChplusTicketActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasesChplusTicketActiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view.
    return ViewDataBinding.<PurchasesChplusTicketActiveItemBinding>inflateInternal(inflater, R.layout.purchases_chplus_ticket_active_item, null, false, component);
  }

  public static PurchasesChplusTicketActiveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchasesChplusTicketActiveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.purchases_chplus_ticket_active_item.
    return (PurchasesChplusTicketActiveItemBinding) bind(component, view, R.layout.purchases_chplus_ticket_active_item);
  }
}
