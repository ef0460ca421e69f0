package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusViewModel;

/**
 * Exposes the two menu text views and holds the view model set through the generated subclass.
 */
public abstract class PurchasesVliveplusAllDownloadMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDownloaded;

  @NonNull
  public final TextView tvAll;

  @Bindable
  public PurchasesVlivePlusViewModel mViewModel;

  /**
   * btnDownloaded and tvAll arrive in this order from the subclass constructor.
   */
  public PurchasesVliveplusAllDownloadMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDownloaded, TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloaded = btnDownloaded;
    this.tvAll = tvAll;
  }

  /**
   * The implementation stores the value and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PurchasesVlivePlusViewModel viewModel);

  @Nullable
  public PurchasesVlivePlusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PurchasesVliveplusAllDownloadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchasesVliveplusAllDownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasesVliveplusAllDownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root.
    return ViewDataBinding.<PurchasesVliveplusAllDownloadMenuBinding>inflateInternal(inflater, R.layout.sc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PurchasesVliveplusAllDownloadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchasesVliveplusAllDownloadMenuBinding>inflateInternal(inflater, R.layout.sc, null, false, component);
  }

  public static PurchasesVliveplusAllDownloadMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchasesVliveplusAllDownloadMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails unless the view was inflated from layout sc.
    return (PurchasesVliveplusAllDownloadMenuBinding)bind(component, view, R.layout.sc);
  }
}
