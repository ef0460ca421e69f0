package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.TitleBarView;

/**
 * Abstract holder for the views of fragment_webview; a generated subclass supplies the instance.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountErrorFragment;

  @NonNull
  public final FrameLayout bodyFrame;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final FrameLayout webviewHolder;

  /**
   * The title argument is stored as titleBar; callers must pass the six views in this parameter
   * order.
   */
  public FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountErrorFragment, FrameLayout bodyFrame, ProgressBar loadingView,
      ProgressBar progressBar, TitleBarView title, FrameLayout webviewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountErrorFragment = accountErrorFragment;
    this.bodyFrame = bodyFrame;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.titleBar = title;
    this.webviewHolder = webviewHolder;
  }

  public static FragmentWebviewBinding bind(@NonNull View view) {
    // Uses the process-wide default component; null is allowed when no custom component is
    // installed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must come from fragment_webview or the cast
    // fails.
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so root layout params from the XML are not applied.
    return (FragmentWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }
}
