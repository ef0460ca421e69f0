package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ad.AdDisplayViewModel;

/**
 * Data binding base for the display ad layout. It exposes adHolder, adLoading and the bindable
 * view model. The subclass implements setViewModel and applies the values.
 */
public abstract class ViewDisplayAdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adHolder;

  @NonNull
  public final ImageView adLoading;

  /**
   * Written by the subclass's setViewModel. It is null until one is set.
   */
  @Bindable
  public AdDisplayViewModel mViewModel;

  public ViewDisplayAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adHolder, ImageView adLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adHolder = adHolder;
    this.adLoading = adLoading;
  }

  public abstract void setViewModel(@Nullable AdDisplayViewModel viewModel);

  @Nullable
  public AdDisplayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewDisplayAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDisplayAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDisplayAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through as given. With a null root, the layout is inflated detached.
    return ViewDataBinding.<ViewDisplayAdBinding>inflateInternal(inflater, R.layout.view_display_ad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewDisplayAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDisplayAdBinding>inflateInternal(inflater, R.layout.view_display_ad, null, false, component);
  }

  public static ViewDisplayAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDisplayAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.view_display_ad. The result is cast to this type.
    return (ViewDisplayAdBinding)bind(component, view, R.layout.view_display_ad);
  }
}
