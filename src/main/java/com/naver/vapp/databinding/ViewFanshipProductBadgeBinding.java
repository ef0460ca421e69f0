package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for the product badge layout. It holds the views and two bindable strings; the
 * setters are implemented by the concrete binding.
 */
public abstract class ViewFanshipProductBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fanshipBadge;

  @NonNull
  public final View guideView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Set this through setSecondaryText. Assigning the field directly marks nothing dirty, so no
   * rebind runs.
   */
  @Bindable
  public String secondaryText;

  /**
   * Set this through setPrimaryText for the same reason as secondaryText.
   */
  @Bindable
  public String primaryText;

  public ViewFanshipProductBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fanshipBadge, View guideView, TextView title1, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fanshipBadge = fanshipBadge;
    this.guideView = guideView;
    this.title1 = title1;
    this.title2 = title2;
  }

  public abstract void setSecondaryText(@Nullable String secondaryText);

  @Nullable
  public String getSecondaryText() {
    return secondaryText;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  @Nullable
  public String getPrimaryText() {
    return primaryText;
  }

  /**
   * All inflate and bind entry points use the same layout resource. If one is changed alone, the
   * binding would be attached to a different view tree.
   */
  @NonNull
  public static ViewFanshipProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFanshipProductBadgeBinding>inflateInternal(inflater, R.layout.Rf, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipProductBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFanshipProductBadgeBinding>inflateInternal(inflater, R.layout.Rf, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  public static ViewFanshipProductBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipProductBadgeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewFanshipProductBadgeBinding)bind(component, view, R.layout.Rf);
  }
}
