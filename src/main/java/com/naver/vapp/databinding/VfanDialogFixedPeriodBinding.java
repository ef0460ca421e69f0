package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Typed references to the fixed-period dialog views; the four fixed-day buttons get their text in
 * the Impl subclass.
 */
public abstract class VfanDialogFixedPeriodBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radio15Days;

  @NonNull
  public final RadioButton radio30Days;

  @NonNull
  public final RadioButton radio3Days;

  @NonNull
  public final RadioButton radio7Days;

  @NonNull
  public final RadioButton manualRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleTv;

  /**
   * The argument order is what the subclass must follow; the radio buttons are not in day order.
   */
  protected VfanDialogFixedPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radio15Days, RadioButton radio30Days, RadioButton radio3Days,
      RadioButton radio7Days, RadioButton manualRadio, RadioGroup radioGroup, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radio15Days = radio15Days;
    this.radio30Days = radio30Days;
    this.radio3Days = radio3Days;
    this.radio7Days = radio7Days;
    this.manualRadio = manualRadio;
    this.radioGroup = radioGroup;
    this.titleTv = titleTv;
  }

  /**
   * Same as the four-argument overload, using the default component.
   */
  @NonNull
  public static VfanDialogFixedPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanDialogFixedPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VfanDialogFixedPeriodBinding>inflateInternal(inflater, R.layout.vfan_dialog_fixed_period, root, attachToRoot, component);
  }

  @NonNull
  public static VfanDialogFixedPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VfanDialogFixedPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VfanDialogFixedPeriodBinding>inflateInternal(inflater, R.layout.vfan_dialog_fixed_period, null, false, component);
  }

  /**
   * The view must be the root of vfan_dialog_fixed_period.
   */
  public static VfanDialogFixedPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VfanDialogFixedPeriodBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VfanDialogFixedPeriodBinding)bind(component, view, R.layout.vfan_dialog_fixed_period);
  }
}
