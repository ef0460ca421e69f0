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
 * Binding for a blank view whose layout height comes from a float variable.
 */
public abstract class ViewEmptySpaceBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  /**
   * A primitive float, so it defaults to 0 until setHeight is called.
   */
  @Bindable
  public float mHeight;

  public ViewEmptySpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    // This view is also the layout root.
    this.emptyView = emptyView;
  }

  public abstract void setHeight(float height);

  public float getHeight() {
    return mHeight;
  }

  @NonNull
  public static ViewEmptySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view that is not attached to a parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ViewEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the one used in bind.
    return ViewDataBinding.<ViewEmptySpaceBinding>inflateInternal(inflater, R.layout.vf, root, attachToRoot, component);
  }

  public static ViewEmptySpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptySpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws when the view came from another layout.
    return (ViewEmptySpaceBinding) ViewDataBinding.bind(component, view, R.layout.vf);
  }
}
