package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for R.layout.Zg with a number text and a description text.
 */
public abstract class ViewNumberedTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNumber;

  /**
   * Parameter names differ from the fields: tvDesc fills descText and tvNumber fills numberText.
   */
  public ViewNumberedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ViewNumberedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNumberedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ViewNumberedTextBinding>inflateInternal(inflater, R.layout.Zg, null, false, component);
  }

  @NonNull
  public static ViewNumberedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNumberedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNumberedTextBinding>inflateInternal(inflater, R.layout.Zg, root, attachToRoot, component);
  }

  /**
   * The view must be the root of R.layout.Zg.
   */
  public static ViewNumberedTextBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNumberedTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNumberedTextBinding)bind(component, view, R.layout.Zg);
  }
}
