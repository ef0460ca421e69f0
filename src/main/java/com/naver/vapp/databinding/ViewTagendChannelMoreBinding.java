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
import com.naver.vapp.ui.common.Empty;
import com.naver.vapp.ui.home.search.tagend.uke.TagEndChannelListPresenter;

/**
 * Binding for the tag-end "more" row, which includes the view_channel_more layout. The presenter
 * drives the click handling and empty is held but not bound.
 */
public abstract class ViewTagendChannelMoreBinding extends ViewDataBinding {
  @Bindable
  public Empty empty;
  
  @Bindable
  public TagEndChannelListPresenter presenter;
  
  public ViewTagendChannelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  @NonNull
  public static ViewTagendChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ViewTagendChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent, so the caller must attach the returned root.
    return (ViewTagendChannelMoreBinding)ViewDataBinding.<ViewTagendChannelMoreBinding>inflateInternal(inflater, R.layout.mj, null, false, component);
  }
  
  @NonNull
  public static ViewTagendChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static ViewTagendChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewTagendChannelMoreBinding)ViewDataBinding.<ViewTagendChannelMoreBinding>inflateInternal(inflater, R.layout.mj, root, attachToRoot, component);
  }
  
  public static ViewTagendChannelMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ViewTagendChannelMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from this layout.
    return (ViewTagendChannelMoreBinding)ViewDataBinding.<ViewTagendChannelMoreBinding>bind(component, view, R.layout.mj);
  }
  
  public abstract void setEmpty(@Nullable Empty empty);
  
  /**
   * Implementations should request a rebind so that the click handler sees the current presenter.
   */
  public abstract void setPresenter(@Nullable TagEndChannelListPresenter presenter);
  
  @Nullable
  public Empty getEmpty() {
    return this.empty;
  }
  
  @Nullable
  public TagEndChannelListPresenter getPresenter() {
    return this.presenter;
  }
}
