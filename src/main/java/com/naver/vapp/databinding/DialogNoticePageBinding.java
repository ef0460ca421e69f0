package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.base.widget.RatioRoundedWebView;

/**
 * Data binding base for a dialog layout; the concrete subclass fills the fields from the mapped
 * view array.
 */
public abstract class DialogNoticePageBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView closeButton;

  @NonNull
  public final AlphaPressedTextView dontShowAgainButton;

  @NonNull
  public final FragmentCommonErrorBinding errorBinding;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout layoutError;

  @NonNull
  public final RatioRoundedWebView webView;

  /**
   * The binding component and local field count go to ViewDataBinding, which sizes its observer
   * slots from the count.
   */
  public DialogNoticePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedTextView closeButton, AlphaPressedTextView dontShowAgainButton,
      FragmentCommonErrorBinding errorBinding, LinearLayout bottomLayout, FrameLayout layoutError,
      RatioRoundedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dontShowAgainButton = dontShowAgainButton;
    this.errorBinding = errorBinding;
    this.bottomLayout = bottomLayout;
    this.layoutError = layoutError;
    this.webView = webView;
  }

  @NonNull
  public static DialogNoticePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNoticePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoticePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete subclass from the layout id, so the cast type must match
    // that layout.
    return ViewDataBinding.<DialogNoticePageBinding>inflateInternal(inflater, R.layout.Z0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNoticePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNoticePageBinding>inflateInternal(inflater, R.layout.Z0, null, false, component);
  }

  public static DialogNoticePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoticePageBinding bind(@NonNull View view, @Nullable Object component) {
    // bind fails if the view was not inflated from this layout, because the layout id is used to
    // find the generated class.
    return (DialogNoticePageBinding)bind(component, view, R.layout.Z0);
  }
}
