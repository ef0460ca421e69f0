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
import com.naver.vapp.ui.successive.uke.model.RequiredMandatoryDescriptionItem;

/**
 * Abstract base for the required-mandatory description row. It exposes the dot view and the model
 * variable.
 */
public abstract class ViewRequiredMandatoryItemBinding extends ViewDataBinding {

  @NonNull
  public final View dot;

  /**
   * Set only through setModel, which also marks the binding dirty and schedules a rebind.
   */
  @Bindable
  public RequiredMandatoryDescriptionItem mModel;

  public ViewRequiredMandatoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View dot
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
  }
  public abstract void setModel(@Nullable RequiredMandatoryDescriptionItem model);

  @Nullable
  public RequiredMandatoryDescriptionItem getModel() {
    return mModel;
  }

  @Deprecated
  @NonNull
  public static ViewRequiredMandatoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates without a parent, so layout params from a parent are not applied.
    return (ViewRequiredMandatoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Yh, null, false, bindingComponent);
  }

  @Deprecated
  public static ViewRequiredMandatoryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewRequiredMandatoryItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.Yh);
  }

  @NonNull
  public static ViewRequiredMandatoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRequiredMandatoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRequiredMandatoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewRequiredMandatoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Yh, root, attachToRoot, bindingComponent);
  }

  /**
   * bind() requires a view inflated from layout Yh; bind fails on a view from any other layout.
   */
  public static ViewRequiredMandatoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
