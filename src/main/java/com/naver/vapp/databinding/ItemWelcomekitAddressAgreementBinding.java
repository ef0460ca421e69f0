package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the welcome-kit address agreement row; only the address variable is declared here.
 */
public abstract class ItemWelcomekitAddressAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView agreementImageView;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public String mAddress;

  public ItemWelcomekitAddressAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView agreementImageView, TextView agreementTextView,
      ImageView arrowImageView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementImageView = agreementImageView;
    this.agreementTextView = agreementTextView;
    this.arrowImageView = arrowImageView;
    this.rootLayout = rootLayout;
  }

  /**
   * Implemented by the generated subclass, which marks the field dirty and schedules a rebind; the
   * layout decides where the address text appears.
   */
  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  @NonNull
  public static ItemWelcomekitAddressAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelcomekitAddressAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root immediately; recycler adapters must pass
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelcomekitAddressAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout W8 with the given component; bind() below expects the same layout.
    return ViewDataBinding.<ItemWelcomekitAddressAgreementBinding>inflateInternal(inflater, R.layout.W8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWelcomekitAddressAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWelcomekitAddressAgreementBinding>inflateInternal(inflater, R.layout.W8, null, false, component);
  }

  public static ItemWelcomekitAddressAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomekitAddressAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails if the view was not inflated from W8.
    return (ItemWelcomekitAddressAgreementBinding)bind(component, view, R.layout.W8);
  }
}
