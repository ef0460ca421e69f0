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
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel;

/**
 * Holds the view model that the generated subclass forwards click events to.
 */
public abstract class PurchasesChplusBottomOptionItemBinding extends ViewDataBinding {
  @Bindable
  public PurchasesFanshipViewModel mViewModel;

  public PurchasesChplusBottomOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation must mark the binding dirty and request a rebind after storing.
   */
  public abstract void setViewModel(@Nullable PurchasesFanshipViewModel viewModel);

  @Nullable
  public PurchasesFanshipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PurchasesChplusBottomOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchasesChplusBottomOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasesChplusBottomOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot cannot attach.
    return ViewDataBinding.<PurchasesChplusBottomOptionItemBinding>inflateInternal(inflater, R.layout.rc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PurchasesChplusBottomOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchasesChplusBottomOptionItemBinding>inflateInternal(inflater, R.layout.rc, null, false, component);
  }

  public static PurchasesChplusBottomOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchasesChplusBottomOptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails unless the view came from layout rc.
    return (PurchasesChplusBottomOptionItemBinding)bind(component, view, R.layout.rc);
  }
}
