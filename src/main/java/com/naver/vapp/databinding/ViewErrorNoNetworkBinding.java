package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

/**
 * Binding for layout R.layout.xf; every static factory here inflates or binds that one layout, so
 * a view from any other layout cannot be bound through this class.
 */
public abstract class ViewErrorNoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final AlphaPressedTextView actionTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final RelativeLayout fragmentErrorContainer;

  public ViewErrorNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaPressedTextView actionTextView, TextView descTextView,
      RelativeLayout fragmentErrorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextView = actionTextView;
    this.descTextView = descTextView;
    this.fragmentErrorContainer = fragmentErrorContainer;
  }

  public static ViewErrorNoNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewErrorNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the binder registered for R.layout.xf creates this class;
    // passing a view inflated from another layout fails here.
    return (ViewErrorNoNetworkBinding)bind(component, view, R.layout.xf);
  }

  @NonNull
  public static ViewErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout params; the inflated view is not added
    // to it.
    return (ViewErrorNoNetworkBinding)inflateInternal(inflater, R.layout.xf, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewErrorNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view whose layout params are left
    // unset.
    return (ViewErrorNoNetworkBinding)inflateInternal(inflater, R.layout.xf, null, false, component);
  }
}
