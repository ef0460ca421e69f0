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

/**
 * Binding for the current coin count layout. It has no public view fields, and the count is shown
 * only through the bound coin value.
 */
public abstract class ViewMycoinCurrentstateBinding extends ViewDataBinding {
  
  /**
   * Boxed so that it can be null before a value is set. Formatting a null value is left to the
   * converter.
   */
  @Bindable
  public Integer coin;
  
  public ViewMycoinCurrentstateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  /**
   * Implementations mark the coin dirty and schedule a rebind of the count text.
   */
  public abstract void setCoin(@Nullable Integer coin);
  
  @Nullable
  public Integer getCoin() {
    return coin;
  }

  
  @Deprecated
  @NonNull
  public static ViewMycoinCurrentstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent and without attaching; the three-argument overload is the one
    // to use when a parent is needed.
    return ViewDataBinding.<ViewMycoinCurrentstateBinding>inflateInternal(inflater, R.layout.Tg, null, false, component);
  }

  
  /**
   * The view must have been inflated from the same layout, or the bind call does not yield this
   * type.
   */
  public static ViewMycoinCurrentstateBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static ViewMycoinCurrentstateBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ViewMycoinCurrentstateBinding)bind(component, view, R.layout.Tg);
  }

  
  @NonNull
  public static ViewMycoinCurrentstateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  public static ViewMycoinCurrentstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @NonNull
  public static ViewMycoinCurrentstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMycoinCurrentstateBinding>inflateInternal(inflater, R.layout.Tg, root, attachToRoot, component);
  }
}
