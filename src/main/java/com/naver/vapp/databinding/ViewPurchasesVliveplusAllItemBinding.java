package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.store.ItemPurchaseV2;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel;

/**
 * Binding base class for the "all" row of a purchased list item. It exposes the views taken from
 * view_purchases_vliveplus_all_item and the two bindable variables. Subclasses set the variables.
 */
public abstract class ViewPurchasesVliveplusAllItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final RoundCornerImageView thumb;

  @NonNull
  public final TextView title;

  @Bindable
  public ItemPurchaseV2 mItemPurchase;

  @Bindable
  public PurchasesVlivePlusViewModel mViewModel;

  /**
   * View arguments are stored in the order given. _localFieldCount is passed through to
   * ViewDataBinding.
   */
  @NonNull
  public final android.widget.ImageView checkBox;
  @NonNull
  public final android.view.View dimView;
  @NonNull
  public final android.view.View checkArea;
  @NonNull
  public final android.view.View eventButton;
  public ViewPurchasesVliveplusAllItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ImageView moreButton, TextView productCount,
      RoundCornerImageView thumb, TextView title, android.widget.ImageView checkBox, android.view.View dimView, android.view.View checkArea, android.view.View eventButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.dimView = dimView;
    this.checkArea = checkArea;
    this.eventButton = eventButton;
    this.barrier = barrier;
    this.moreButton = moreButton;
    this.productCount = productCount;
    this.thumb = thumb;
    this.title = title;
  }

  @Deprecated
  @NonNull
  public static ViewPurchasesVliveplusAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is an Object so callers can pass null to use the default. Marked deprecated in
    // favor of the overloads without a component.
    return ViewDataBinding.<ViewPurchasesVliveplusAllItemBinding>inflateInternal(inflater, R.layout.view_purchases_vliveplus_all_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewPurchasesVliveplusAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPurchasesVliveplusAllItemBinding>inflateInternal(inflater, R.layout.view_purchases_vliveplus_all_item, null, false, component);
  }

  public static ViewPurchasesVliveplusAllItemBinding bind(@NonNull View view) {
    // Uses the process-wide default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPurchasesVliveplusAllItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_purchases_vliveplus_all_item. A view from
    // any other layout fails at this point.
    return (ViewPurchasesVliveplusAllItemBinding)bind(component, view, R.layout.view_purchases_vliveplus_all_item);
  }

  @NonNull
  public static ViewPurchasesVliveplusAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPurchasesVliveplusAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ItemPurchaseV2 getItemPurchase() {
    return this.mItemPurchase;
  }

  @Nullable
  public PurchasesVlivePlusViewModel getViewModel() {
    return this.mViewModel;
  }

  /**
   * Implementations must mark the item-dependent views dirty and request a rebind, not only store
   * the value.
   */
  public abstract void setItemPurchase(@Nullable ItemPurchaseV2 itemPurchase);

  public abstract void setViewModel(@Nullable PurchasesVlivePlusViewModel viewModel);
}
