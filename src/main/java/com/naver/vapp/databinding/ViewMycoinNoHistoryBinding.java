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
import com.naver.vapp.ui.globaltab.more.mycoin.MyCoinViewModel;

/**
 * Binding for the empty coin-history view. Its only input is the view model, which supplies the
 * message text.
 */
public abstract class ViewMycoinNoHistoryBinding extends ViewDataBinding {
  
  @Bindable
  public MyCoinViewModel viewModel;
  
  public ViewMycoinNoHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  /**
   * Implementations store the view model and rebind the message. A null view model clears the
   * text.
   */
  public abstract void setViewModel(@Nullable MyCoinViewModel noHistoryViewModel);
  
  @Nullable
  public MyCoinViewModel getViewModel() {
    return viewModel;
  }

  
  @Deprecated
  @NonNull
  public static ViewMycoinNoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root view.
    return ViewDataBinding.<ViewMycoinNoHistoryBinding>inflateInternal(inflater, R.layout.Ug, null, false, component);
  }

  
  /**
   * Binds an existing view from the matching layout resource using the default component.
   */
  public static ViewMycoinNoHistoryBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static ViewMycoinNoHistoryBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ViewMycoinNoHistoryBinding)bind(component, view, R.layout.Ug);
  }

  
  @NonNull
  public static ViewMycoinNoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  public static ViewMycoinNoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  @NonNull
  public static ViewMycoinNoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMycoinNoHistoryBinding>inflateInternal(inflater, R.layout.Ug, root, attachToRoot, component);
  }
}
