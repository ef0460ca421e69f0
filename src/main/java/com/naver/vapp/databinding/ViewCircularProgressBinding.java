package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.naver.vapp.R;

/**
 * Holds the CircularProgressIndicator of R.layout.view_circular_progress. The layout declares no
 * binding variables.
 */
public abstract class ViewCircularProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progressBar;

  public ViewCircularProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * component may be null. With attachToRoot false, root only provides layout params.
   */
  @Deprecated
  @NonNull
  public static ViewCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCircularProgressBinding>inflateInternal(
        inflater, R.layout.view_circular_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCircularProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCircularProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCircularProgressBinding>inflateInternal(
        inflater, R.layout.view_circular_progress, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.view_circular_progress. It uses the default binding
   * component.
   */
  public static ViewCircularProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCircularProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCircularProgressBinding)bind(component, view, R.layout.view_circular_progress);
  }
}
