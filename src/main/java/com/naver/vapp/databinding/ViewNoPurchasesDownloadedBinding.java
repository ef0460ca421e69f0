package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the layout R.layout.Wg, which exposes no view fields and no variables.
 */
public abstract class ViewNoPurchasesDownloadedBinding extends ViewDataBinding {
  public ViewNoPurchasesDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewNoPurchasesDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoPurchasesDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated view has no parent and its layout
    // params are not resolved.
    return ViewDataBinding.<ViewNoPurchasesDownloadedBinding>inflateInternal(inflater, R.layout.Wg, null, false, component);
  }

  @NonNull
  public static ViewNoPurchasesDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoPurchasesDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoPurchasesDownloadedBinding>inflateInternal(inflater, R.layout.Wg, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view, which must come from R.layout.Wg.
   */
  public static ViewNoPurchasesDownloadedBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoPurchasesDownloadedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewNoPurchasesDownloadedBinding)bind(component, view, R.layout.Wg);
  }
}
