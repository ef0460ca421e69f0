package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Variable-free binding for R.layout.T7, used only to inflate or attach to existing views.
 */
public abstract class ItemPostMoveSpaceBinding extends ViewDataBinding {
  public ItemPostMoveSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPostMoveSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so all inflate paths reach R.layout.T7.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostMoveSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostMoveSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPostMoveSpaceBinding>inflateInternal(inflater, R.layout.T7, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostMoveSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostMoveSpaceBinding>inflateInternal(inflater, R.layout.T7, null, false, component);
  }

  public static ItemPostMoveSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostMoveSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from R.layout.T7.
    return (ItemPostMoveSpaceBinding) ViewDataBinding.bind(component, view, R.layout.T7);
  }
}
