package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binding for the loading row. It has no variables, so it only exposes the progress bar.
 */
public abstract class ViewPostLoadingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected ViewPostLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ViewPostLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and does not attach to a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Parent layout params are not applied, because the root is null.
    return (ViewPostLoadingBinding)androidx.databinding.ViewDataBinding.<ViewPostLoadingBinding>inflateInternal(inflater, R.layout.view_post_loading, null, false, bindingComponent);
  }

  @NonNull
  public static ViewPostLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPostLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Adds the view to root when attachToRoot is true.
    return (ViewPostLoadingBinding)androidx.databinding.ViewDataBinding.<ViewPostLoadingBinding>inflateInternal(inflater, R.layout.view_post_loading, root, attachToRoot, bindingComponent);
  }

  public static ViewPostLoadingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPostLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Throws if the view was not inflated from view_post_loading.
    return (ViewPostLoadingBinding)bind(bindingComponent, view, R.layout.view_post_loading);
  }
}
