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
import com.naver.vapp.base.widget.ad.AdDisplayViewModel;

/**
 * Binding for item_ad_display, which holds a single AdDisplayViewModel variable.
 */
public abstract class ItemAdDisplayBinding extends ViewDataBinding {
  @Bindable
  public AdDisplayViewModel mAdDisplayViewModel;

  public ItemAdDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  @NonNull
  public static ItemAdDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_ad_display with an explicit component; the non-deprecated overloads below pass
    // the default component.
    return ViewDataBinding.<ItemAdDisplayBinding>inflateInternal(inflater, R.layout.item_ad_display, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAdDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdDisplayBinding>inflateInternal(inflater, R.layout.item_ad_display, null, false, component);
  }

  public static ItemAdDisplayBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from item_ad_display.
    return (ItemAdDisplayBinding)bind(component, view, R.layout.item_ad_display);
  }

  @NonNull
  public static ItemAdDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generated setter marks the binding dirty and schedules a rebind.
   */
  public abstract void setAdDisplayViewModel(@Nullable AdDisplayViewModel adDisplayViewModel);

  @Nullable
  public AdDisplayViewModel getAdDisplayViewModel() {
    return mAdDisplayViewModel;
  }
}
