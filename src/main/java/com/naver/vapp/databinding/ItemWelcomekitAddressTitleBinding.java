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
 * Binding for the address title row. It has two text views and no variables.
 */
public abstract class ItemWelcomekitAddressTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressAskText;

  @NonNull
  public final TextView addressText;

  /**
   * The two text views are passed in order, addressAskText then addressText. The Impl must keep
   * that order.
   */
  public ItemWelcomekitAddressTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressAskText, TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressAskText = addressAskText;
    this.addressText = addressText;
  }

  @NonNull
  public static ItemWelcomekitAddressTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelcomekitAddressTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelcomekitAddressTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind paths use layout a9. A root is only attached when attachToRoot is true.
    return ViewDataBinding.<ItemWelcomekitAddressTitleBinding>inflateInternal(inflater, R.layout.a9, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelcomekitAddressTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWelcomekitAddressTitleBinding>inflateInternal(inflater, R.layout.a9, null, false, component);
  }

  public static ItemWelcomekitAddressTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelcomekitAddressTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be inflated from a9, or the cast fails.
    return (ItemWelcomekitAddressTitleBinding)bind(component, view, R.layout.a9);
  }
}
