package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * The icon and label of one benefit row in layout Df. No variable is declared.
 */
public abstract class ViewFanshipDetailBenefitItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBenefitIcon;

  @NonNull
  public final TextView tvBenefitLabel;

  /**
   * ivBenefitIcon is stored as icon and tvBenefitLabel as label.
   */
  public ViewFanshipDetailBenefitItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBenefitIcon, TextView tvBenefitLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBenefitIcon = ivBenefitIcon;
    this.tvBenefitLabel = tvBenefitLabel;
  }

  @NonNull
  public static ViewFanshipDetailBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default binding component, unattached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanshipDetailBenefitItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated Df layout.
   */
  public static ViewFanshipDetailBenefitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated in favour of the methods above, which pass the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ViewFanshipDetailBenefitItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewFanshipDetailBenefitItemBinding)ViewDataBinding.<ViewFanshipDetailBenefitItemBinding>inflateInternal(inflater, R.layout.Df, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewFanshipDetailBenefitItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewFanshipDetailBenefitItemBinding)ViewDataBinding.<ViewFanshipDetailBenefitItemBinding>inflateInternal(inflater, R.layout.Df, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewFanshipDetailBenefitItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFanshipDetailBenefitItemBinding)bind(component, view, R.layout.Df);
  }
}
