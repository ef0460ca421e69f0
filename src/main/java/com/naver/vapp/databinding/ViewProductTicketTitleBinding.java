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
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductTitleUkeBinder;

/**
 * Data-binding base for the ticket title layout; its one variable is the view model.
 */
public abstract class ViewProductTicketTitleBinding extends ViewDataBinding {
  @Bindable
  public ProductTitleUkeBinder mViewModel;

  public ViewProductTicketTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setting the view model marks it dirty and requests a rebind; assigning mViewModel directly
   * does neither.
   */
  public abstract void setViewModel(@Nullable ProductTitleUkeBinder viewModel);

  @Nullable
  public ProductTitleUkeBinder getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component inflate; the deprecated overloads take an explicit component.
   */
  @NonNull
  public static ViewProductTicketTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductTicketTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewProductTicketTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Mh, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductTicketTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductTicketTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewProductTicketTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Mh, null, false, component);
  }

  /**
   * Fails through the cast if the view wasn't inflated from this layout's binding.
   */
  public static ViewProductTicketTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductTicketTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProductTicketTitleBinding) ViewDataBinding.bind(component, view, R.layout.Mh);
  }
}
