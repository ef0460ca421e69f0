package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data binding base for the confirm-application item; it declares no bindable variables, so the
 * generated subclass has nothing to bind.
 */
public abstract class ItemConfirmApplicationBinding extends ViewDataBinding {
  @NonNull
  public final TextView deliveryFeeText;

  @NonNull
  public final TextView subjectText;

  public ItemConfirmApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deliveryFeeText, TextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryFeeText = deliveryFeeText;
    this.subjectText = subjectText;
  }

  @NonNull
  public static ItemConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemConfirmApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths share the same layout, so changing it here alone would leave the
    // bind overloads out of step.
    return ViewDataBinding.<ItemConfirmApplicationBinding>inflateInternal(inflater, R.layout.o7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemConfirmApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConfirmApplicationBinding>inflateInternal(inflater, R.layout.o7, null, false, component);
  }

  @Deprecated
  public static ItemConfirmApplicationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConfirmApplicationBinding)bind(component, view, R.layout.o7);
  }
}
