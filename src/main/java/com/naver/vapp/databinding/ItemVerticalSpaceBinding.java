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
 * Binding for a spacer row whose only input is its height.
 */
public abstract class ItemVerticalSpaceBinding extends ViewDataBinding {
  @Bindable
  public int mHeight;

  public ItemVerticalSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The int is passed straight to Converter.bindLayoutHeight; its unit and handling of zero or
   * negative values are decided there.
   */
  public abstract void setHeight(int height);

  public int getHeight() {
    return mHeight;
  }

  @NonNull
  public static ItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout U8; bind() below expects a view from the same layout.
    return ViewDataBinding.<ItemVerticalSpaceBinding>inflateInternal(inflater, R.layout.U8, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalSpaceBinding>inflateInternal(inflater, R.layout.U8, null, false, component);
  }

  public static ItemVerticalSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVerticalSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from U8.
    return (ItemVerticalSpaceBinding)bind(component, view, R.layout.U8);
  }
}
