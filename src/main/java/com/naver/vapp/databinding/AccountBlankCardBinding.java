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
import com.naver.vapp.ui.common.BoldSpace;

/**
 * Binding for the blank card layout; its one variable, a BoldSpace, sets the root height.
 */
public abstract class AccountBlankCardBinding extends ViewDataBinding {
  @Bindable
  public BoldSpace mBoldSpace;

  public AccountBlankCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented in the Impl class, which marks the variable dirty and requests a rebind.
   */
  public abstract void setBoldSpace(@Nullable BoldSpace boldSpace);

  @Nullable
  public BoldSpace getBoldSpace() {
    return mBoldSpace;
  }

  @NonNull
  public static AccountBlankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountBlankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountBlankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<AccountBlankCardBinding>inflateInternal(inflater, R.layout.C, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AccountBlankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountBlankCardBinding>inflateInternal(inflater, R.layout.C, root, attachToRoot, component);
  }

  public static AccountBlankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBlankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this same layout.
    return (AccountBlankCardBinding)bind(component, view, R.layout.C);
  }
}
