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
 * Binding for the postal row. It only exposes three views and has no variables.
 */
public abstract class ItemWelcomekitAddressPostalBinding extends ViewDataBinding {
  @NonNull
  public final TextView postalSearchActiveBtn;

  /**
   * A plain View is used as a divider. No cast beyond View is needed.
   */
  @NonNull
  public final View postalSearchDivider;

  @NonNull
  public final TextView postalText;

  public ItemWelcomekitAddressPostalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView postalSearchActiveBtn, View postalSearchDivider,
      TextView postalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postalSearchActiveBtn = postalSearchActiveBtn;
    this.postalSearchDivider = postalSearchDivider;
    this.postalText = postalText;
  }

  @NonNull
  public static ItemWelcomekitAddressPostalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelcomekitAddressPostalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelcomekitAddressPostalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths use layout Y8. bind expects a view inflated from that layout.
    return ViewDataBinding.<ItemWelcomekitAddressPostalBinding>inflateInternal(inflater, R.layout.Y8, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelcomekitAddressPostalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWelcomekitAddressPostalBinding>inflateInternal(inflater, R.layout.Y8, null, false, component);
  }

  /**
   * Uses the default binding component set in DataBindingUtil.
   */
  public static ItemWelcomekitAddressPostalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomekitAddressPostalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemWelcomekitAddressPostalBinding)bind(component, view, R.layout.Y8);
  }
}
