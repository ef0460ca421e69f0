package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Binding for R.layout.Xg with an action view, a description view and the container.
 */
public abstract class ViewNoticeErrorBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView actionTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ConstraintLayout fragmentErrorContainer;

  /**
   * Field order here must match the casts in the Impl constructor: index 2, then 1, then 0.
   */
  public ViewNoticeErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedTextView actionTextView, TextView descTextView,
      ConstraintLayout fragmentErrorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
    this.descTextView = descTextView;
    this.fragmentErrorContainer = fragmentErrorContainer;
  }

  @NonNull
  public static ViewNoticeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoticeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the root later.
    return ViewDataBinding.<ViewNoticeErrorBinding>inflateInternal(inflater, R.layout.Xg, null, false, component);
  }

  @NonNull
  public static ViewNoticeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoticeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoticeErrorBinding>inflateInternal(inflater, R.layout.Xg, root, attachToRoot, component);
  }

  /**
   * The view must be the root of R.layout.Xg or the bind cast fails.
   */
  public static ViewNoticeErrorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoticeErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNoticeErrorBinding)bind(component, view, R.layout.Xg);
  }
}
