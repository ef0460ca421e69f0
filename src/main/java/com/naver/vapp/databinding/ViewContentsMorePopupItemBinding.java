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

import tv.vlive.ui.viewmodel.ContentMorePopupViewModel;

public abstract class ViewContentsMorePopupItemBinding extends ViewDataBinding {

  @Bindable
  protected ContentMorePopupViewModel mViewModel;

  protected ViewContentsMorePopupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ContentMorePopupViewModel viewModel);

  @Nullable
  public ContentMorePopupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewContentsMorePopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsMorePopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewContentsMorePopupItemBinding>inflateInternal(inflater, R.layout.view_contents_more_popup_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContentsMorePopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsMorePopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewContentsMorePopupItemBinding>inflateInternal(inflater, R.layout.view_contents_more_popup_item, null, false, component);
  }

  public static ViewContentsMorePopupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentsMorePopupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewContentsMorePopupItemBinding)bind(component, view, R.layout.view_contents_more_popup_item);
  }
}
