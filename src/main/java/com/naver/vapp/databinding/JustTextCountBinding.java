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
import tv.vlive.ui.home.just.JustTextCount;

/**
 * Base binding for just_text_count, with no named views exposed.
 */
public abstract class JustTextCountBinding extends ViewDataBinding {
  @Bindable
  public JustTextCount mModel;

  public JustTextCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable JustTextCount model);

  @Nullable
  public JustTextCount getModel() {
    return mModel;
  }

  @NonNull
  public static JustTextCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JustTextCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JustTextCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent; the caller adds the root view.
    return ViewDataBinding.<JustTextCountBinding>inflateInternal(inflater, R.layout.just_text_count, null, false, component);
  }

  @Deprecated
  @NonNull
  public static JustTextCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JustTextCountBinding>inflateInternal(inflater, R.layout.just_text_count, root, attachToRoot, component);
  }

  public static JustTextCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JustTextCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from just_text_count.
    return (JustTextCountBinding)bind(component, view, R.layout.just_text_count);
  }
}
