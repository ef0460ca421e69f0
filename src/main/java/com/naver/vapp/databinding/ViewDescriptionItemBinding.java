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

/**
 * Base binding for one description item, R.layout.if_. model is the only variable.
 */
public abstract class ViewDescriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView text;
  @Bindable
  public com.naver.vapp.ui.successive.uke.model.Description model;

  public ViewDescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView text
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * Subclasses set the field and mark it dirty. Assigning model directly would not trigger a
   * rebind.
   */
  public abstract void setModel(@Nullable com.naver.vapp.ui.successive.uke.model.Description model);

  @Nullable
  public com.naver.vapp.ui.successive.uke.model.Description getModel() {
    return model;
  }

  @Deprecated
  @NonNull
  public static ViewDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, not attached to any parent.
    return (ViewDescriptionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.if_, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewDescriptionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.if_, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDescriptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDescriptionItemBinding)ViewDataBinding.bind(component, view, R.layout.if_);
  }

  /**
   * The view passed in must be the root of R.layout.if_.
   */
  public static ViewDescriptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
