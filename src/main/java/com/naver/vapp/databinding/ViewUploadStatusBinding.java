package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.viewmodel.UploadStatusViewModel;

/**
 * Binding for the view_upload_status layout. It exposes the two action buttons, the action area,
 * the status and title texts, and the two margin spaces. It also holds the listener and view model
 * variables.
 */
public abstract class ViewUploadStatusBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedImageView firstButton;
  @NonNull
  public final AlphaPressedImageView secondButton;
  @NonNull
  public final Space bottomMarginSpace;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final Space topMarginSpace;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final AlphaPressedFrameLayout actionLayout;

  @Bindable
  protected UploadStatusViewModel.OnUploadStatusListener mOnUploadStatusListener;

  @Bindable
  protected UploadStatusViewModel mViewModel;

  /**
   * Eight observable slots are tracked by the subclass, one per observable field on the view
   * model. Their order must match onFieldChange.
   */
  protected ViewUploadStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedImageView firstButton, AlphaPressedImageView secondButton,
      Space bottomMarginSpace, TextView statusText, Space topMarginSpace, TextView titleText,
      AlphaPressedFrameLayout actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.bottomMarginSpace = bottomMarginSpace;
    this.statusText = statusText;
    this.topMarginSpace = topMarginSpace;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
  }

  /**
   * The listener is consulted only when a button is clicked. Setting it does not refresh the
   * views.
   */
  public abstract void setOnUploadStatusListener(
      @Nullable UploadStatusViewModel.OnUploadStatusListener onUploadStatusListener);

  @Nullable
  public UploadStatusViewModel.OnUploadStatusListener getOnUploadStatusListener() {
    return mOnUploadStatusListener;
  }

  /**
   * Null is accepted; ints then fall back to 0, and strings and URLs to null.
   */
  public abstract void setViewModel(@Nullable UploadStatusViewModel viewModel);

  @Nullable
  public UploadStatusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so app-wide binding adapters take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the result detached while still using root's layout params.
    return ViewDataBinding.<ViewUploadStatusBinding>inflateInternal(inflater, R.layout.view_upload_status, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the layout params of the XML root are dropped until the view is
    // attached.
    return ViewDataBinding.<ViewUploadStatusBinding>inflateInternal(inflater, R.layout.view_upload_status, null, false, component);
  }

  public static ViewUploadStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUploadStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from view_upload_status; a different layout fails in the cast
    // or the lookup.
    return (ViewUploadStatusBinding)bind(component, view, R.layout.view_upload_status);
  }
}
