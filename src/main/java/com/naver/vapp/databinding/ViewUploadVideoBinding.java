package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.UploadVideoViewModel;

/**
 * Base type for the view_upload_video layout binding; the Impl subclass fills in the setters and
 * the view wiring.
 */
public abstract class ViewUploadVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnail;

  @Bindable
  protected UploadVideoViewModel.OnSelectListener onSelectListener;

  @Bindable
  protected UploadVideoViewModel viewModel;

  protected ViewUploadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.thumbnail = thumbnail;
  }

  /**
   * Setting the listener only schedules a rebind; clicks read the current value at click time.
   */
  public abstract void setOnSelectListener(@Nullable UploadVideoViewModel.OnSelectListener onSelectListener);

  @Nullable
  public UploadVideoViewModel.OnSelectListener getOnSelectListener() {
    return onSelectListener;
  }

  public abstract void setViewModel(@Nullable UploadVideoViewModel viewModel);

  @Nullable
  public UploadVideoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ViewUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot follows LayoutInflater rules: when false, root only supplies layout params.
    return ViewDataBinding.<ViewUploadVideoBinding>inflateInternal(inflater, R.layout.view_upload_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so root layout params from a container are not applied.
    return ViewDataBinding.<ViewUploadVideoBinding>inflateInternal(inflater, R.layout.view_upload_video, null, false, bindingComponent);
  }

  public static ViewUploadVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUploadVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_upload_video layout, or the cast fails.
    return (ViewUploadVideoBinding)bind(bindingComponent, view, R.layout.view_upload_video);
  }
}
