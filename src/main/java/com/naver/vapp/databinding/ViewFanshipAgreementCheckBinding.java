package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.successive.uke.AgreementUkeBinder;

/**
 * Binding for layout R.layout.yf, holding an AgreementUkeBinder view model that may be null.
 */
public abstract class ViewFanshipAgreementCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementType;

  @NonNull
  public final TextView date;

  /**
   * Written only through setViewModel in the implementation; setting the field directly skips the
   * dirty flag and rebind.
   */
  @Bindable
  public AgreementUkeBinder mViewModel;

  public ViewFanshipAgreementCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreementType, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementType = agreementType;
    this.date = date;
  }

  /**
   * Null is accepted; the bound texts are then cleared to null and clicks do nothing.
   */
  public abstract void setViewModel(@Nullable AgreementUkeBinder viewModel);

  @Nullable
  public AgreementUkeBinder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFanshipAgreementCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFanshipAgreementCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFanshipAgreementCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.yf being bound by this binding's implementation.
    return (ViewFanshipAgreementCheckBinding)inflateInternal(inflater, R.layout.yf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFanshipAgreementCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewFanshipAgreementCheckBinding)inflateInternal(inflater, R.layout.yf, null, false, component);
  }

  public static ViewFanshipAgreementCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipAgreementCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails if the view was not inflated from R.layout.yf.
    return (ViewFanshipAgreementCheckBinding)bind(component, view, R.layout.yf);
  }
}
