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
import com.naver.vapp.ui.globaltab.more.store.stick.StickFragment;
import com.naver.vapp.ui.uke.binder.StickUkeBinder;

/**
 * Base binding for the stick title layout, holding a fragment and a view model as separate
 * variables.
 */
public abstract class ViewStickTitleBinding extends ViewDataBinding {
  @Bindable
  public StickFragment mFragment;

  @Bindable
  public StickUkeBinder mViewModel;

  public ViewStickTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable StickFragment fragment);

  @Nullable
  public StickFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable StickUkeBinder viewModel);

  @Nullable
  public StickUkeBinder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewStickTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout Ii, which must be a data binding layout for inflateInternal to return this
    // type.
    return ViewDataBinding.<ViewStickTitleBinding>inflateInternal(inflater, R.layout.Ii, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStickTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStickTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a parent are not applied.
    return ViewDataBinding.<ViewStickTitleBinding>inflateInternal(inflater, R.layout.Ii, null, false, component);
  }

  public static ViewStickTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStickTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout Ii; any other layout fails the cast.
    return (ViewStickTitleBinding)bind(component, view, R.layout.Ii);
  }
}
