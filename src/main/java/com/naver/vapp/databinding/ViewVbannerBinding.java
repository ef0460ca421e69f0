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

import tv.vlive.ui.viewmodel.VBannerViewModel;

/**
 * Base type for the view_vbanner layout; it holds an included default face binding.
 */
public abstract class ViewVbannerBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDefaultFace5656Binding defaultFaceBinding;

  @Bindable
  protected VBannerViewModel viewModel;

  protected ViewVbannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeDefaultFace5656Binding defaultFaceBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultFaceBinding = defaultFaceBinding;
    // Registering the included binding lets its rebinds and lifecycle follow this one.
    setContainedBinding(this.defaultFaceBinding);
  }

  public abstract void setViewModel(@Nullable VBannerViewModel viewModel);

  @Nullable
  public VBannerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ViewVbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component installed for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return ViewDataBinding.<ViewVbannerBinding>inflateInternal(inflater, R.layout.view_vbanner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewVbannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVbannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewVbannerBinding>inflateInternal(inflater, R.layout.view_vbanner, null, false, bindingComponent);
  }

  public static ViewVbannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVbannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_vbanner layout, or the cast fails.
    return (ViewVbannerBinding)bind(bindingComponent, view, R.layout.view_vbanner);
  }
}
