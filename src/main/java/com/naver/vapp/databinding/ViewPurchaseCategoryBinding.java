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
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseCategory;

/**
 * Data-binding base for a purchase category row that binds one PurchaseCategory model.
 */
public abstract class ViewPurchaseCategoryBinding extends ViewDataBinding {
  @Bindable
  public PurchaseCategory mModel;

  public ViewPurchaseCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Goes through the dirty bit and rebind; writing mModel directly changes no view.
   */
  public abstract void setModel(@Nullable PurchaseCategory model);

  @Nullable
  public PurchaseCategory getModel() {
    return mModel;
  }

  @NonNull
  public static ViewPurchaseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; the others pass the default component here.
   */
  @NonNull
  @Deprecated
  public static ViewPurchaseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPurchaseCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Ph, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPurchaseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPurchaseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewPurchaseCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Ph, null, false, component);
  }

  /**
   * Binds an already inflated row view.
   */
  public static ViewPurchaseCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPurchaseCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPurchaseCategoryBinding) ViewDataBinding.bind(component, view, R.layout.Ph);
  }
}
