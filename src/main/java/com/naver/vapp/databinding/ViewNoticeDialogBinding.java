package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.inappwebview.InAppBaseWebView;

/**
 * Binding for view_notice_dialog; it exposes the web view and the "never display" text and has no
 * variables.
 */
public abstract class ViewNoticeDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView neverDisplayTextView;

  @NonNull
  public final InAppBaseWebView noticeWebView;

  protected ViewNoticeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView neverDisplayTextView, InAppBaseWebView noticeWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.neverDisplayTextView = neverDisplayTextView;
    this.noticeWebView = noticeWebView;
  }

  @NonNull
  public static ViewNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return androidx.databinding.ViewDataBinding.<ViewNoticeDialogBinding>inflateInternal(inflater, com.naver.vapp.R.layout.view_notice_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflation: the root is not added to any parent.
    return androidx.databinding.ViewDataBinding.<ViewNoticeDialogBinding>inflateInternal(inflater, com.naver.vapp.R.layout.view_notice_dialog, null, false, bindingComponent);
  }

  public static ViewNoticeDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoticeDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails if the view is not from view_notice_dialog.
    return (ViewNoticeDialogBinding)bind(bindingComponent, view, com.naver.vapp.R.layout.view_notice_dialog);
  }
}
