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

/**
 * Binding for R.layout.view_home_tab_no_content. It has no variables and only exposes the text
 * view.
 */
public abstract class ViewHomeTabNoContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  protected ViewHomeTabNoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  @NonNull
  public static ViewHomeTabNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ViewHomeTabNoContentBinding>inflateInternal(inflater, R.layout.view_home_tab_no_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTabNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTabNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are ignored by LayoutInflater.
    return ViewDataBinding.<ViewHomeTabNoContentBinding>inflateInternal(inflater, R.layout.view_home_tab_no_content, null, false, component);
  }

  public static ViewHomeTabNoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTabNoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ViewHomeTabNoContentBinding)bind(component, view, R.layout.view_home_tab_no_content);
  }
}
