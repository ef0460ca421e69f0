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
import com.naver.vapp.ui.channeltab.my.chemi.items.ChemiDescriptionViewModel;

/**
 * Binding for the chemistry description layout, which shows one text from the view model.
 */
public abstract class ViewChemiDescriptionBinding extends ViewDataBinding {
  /**
   * Assign through setViewModel; writing this field directly schedules no rebind.
   */
  @Bindable
  public ChemiDescriptionViewModel mViewModel;

  public ViewChemiDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  @NonNull
  public static ViewChemiDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached; the caller adds it to a hierarchy.
    return (ViewChemiDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Pe, null, false, component);
  }

  public static ViewChemiDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChemiDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ViewChemiDescriptionBinding)bind(component, view, R.layout.Pe);
  }

  @NonNull
  public static ViewChemiDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChemiDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChemiDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of every inflate overload for this layout.
    return (ViewChemiDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Pe, root, attachToRoot, component);
  }

  /**
   * Get the viewModel.
   */
  @Nullable
  public ChemiDescriptionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores the model and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ChemiDescriptionViewModel viewModel);
}
