package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Binding for layout l2, with three views bound by id and no variables.
 */
public abstract class FragmentErrorFanshipBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView button;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public FragmentErrorFanshipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaPressedTextView button, TextView contentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentErrorFanshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentErrorFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view's layout params come from defaults.
    return ViewDataBinding.inflateInternal(inflater, R.layout.l2, null, false, component);
  }

  @NonNull
  public static FragmentErrorFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentErrorFanshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params even when the view is not attached.
    return ViewDataBinding.<FragmentErrorFanshipBinding>inflateInternal(inflater, R.layout.l2, root, attachToRoot, component);
  }

  public static FragmentErrorFanshipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorFanshipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for views inflated from layout l2.
    return (FragmentErrorFanshipBinding)bind(component, view, R.layout.l2);
  }
}
