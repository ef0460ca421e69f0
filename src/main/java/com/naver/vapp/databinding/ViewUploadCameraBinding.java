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

import tv.vlive.ui.viewmodel.UploadCameraViewModel;

/**
 * Binding for R.layout.view_upload_camera; no views have ids, so it exposes only the model.
 */
public abstract class ViewUploadCameraBinding extends ViewDataBinding {
  /**
   * Stored by setViewModel but never read by the implementation, so it affects no view.
   */
  @Bindable
  protected UploadCameraViewModel mViewModel;

  protected ViewUploadCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public UploadCameraViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation only stores the value and requests no rebind.
   */
  public abstract void setViewModel(@Nullable UploadCameraViewModel viewModel);

  @NonNull
  public static ViewUploadCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUploadCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the root supplies only layout parameters.
    return ViewDataBinding.<ViewUploadCameraBinding>inflateInternal(inflater, R.layout.view_upload_camera, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewUploadCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUploadCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so layout parameters from the layout root are not applied.
    return ViewDataBinding.<ViewUploadCameraBinding>inflateInternal(inflater, R.layout.view_upload_camera, null, false, bindingComponent);
  }

  public static ViewUploadCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUploadCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_upload_camera layout.
    return (ViewUploadCameraBinding)bind(bindingComponent, view, R.layout.view_upload_camera);
  }
}
