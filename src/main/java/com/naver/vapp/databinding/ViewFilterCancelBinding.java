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
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.filter.viewmodel.FilterCancelViewModel;

/**
 * Binding for one layout that exposes a FilterCancelViewModel and a LiveContext; the concrete
 * subclass decides how changes reach the views.
 */
public abstract class ViewFilterCancelBinding extends ViewDataBinding {
  
  /**
   * Written only through setViewModel so the subclass can mark it dirty; assigning the field
   * directly skips the rebind.
   */
  @Bindable
  public FilterCancelViewModel mViewModel;
  
  @Bindable
  public LiveContext mLiveContext;
  
  public ViewFilterCancelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public abstract void setViewModel(@Nullable FilterCancelViewModel viewModel);

  public abstract void setLiveContext(@Nullable LiveContext liveContext);

  @Nullable
  public FilterCancelViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public LiveContext getLiveContext() {
    return mLiveContext;
  }

  /**
   * Uses the default binding component; the overloads with a component argument are the deprecated
   * path.
   */
  @NonNull
  public static ViewFilterCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFilterCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFilterCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, layout params from a parent are not applied to
    // the root view.
    return ViewDataBinding.<ViewFilterCancelBinding>inflateInternal(inflater, R.layout.ag, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewFilterCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFilterCancelBinding>inflateInternal(inflater, R.layout.ag, root, attachToRoot, component);
  }

  /**
   * The view must be the root of the R.layout.ag layout, otherwise binding fails.
   */
  public static ViewFilterCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterCancelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFilterCancelBinding)bind(component, view, R.layout.ag);
  }
}
