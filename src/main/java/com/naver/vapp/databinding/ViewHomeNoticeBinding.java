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

import tv.vlive.ui.channelhome.tab.home.HomeTabNotice;

/**
 * Binding for the notice layout; it has no public views, only the bound view model.
 */
public abstract class ViewHomeNoticeBinding extends ViewDataBinding {

  @Bindable
  protected HomeTabNotice.ViewModel mViewModel;

  protected ViewHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HomeTabNotice.ViewModel viewModel);

  @Nullable
  public HomeTabNotice.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false root only supplies layout params for the inflated view.
    return ViewDataBinding.<ViewHomeNoticeBinding>inflateInternal(inflater, R.layout.view_home_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewHomeNoticeBinding>inflateInternal(inflater, R.layout.view_home_notice, null, false, component);
  }

  public static ViewHomeNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the view_home_notice layout for this cast to hold.
    return (ViewHomeNoticeBinding)bind(component, view, R.layout.view_home_notice);
  }
}
