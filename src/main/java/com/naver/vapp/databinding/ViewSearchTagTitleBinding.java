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
 * A binding for layout R.layout.ni with no variables. It exists only to inflate or bind that
 * layout.
 */
public abstract class ViewSearchTagTitleBinding extends ViewDataBinding {
  public ViewSearchTagTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewSearchTagTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchTagTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // This fails unless the view was inflated from R.layout.ni.
    return (ViewSearchTagTitleBinding)bind(component, view, R.layout.ni);
  }

  @NonNull
  public static ViewSearchTagTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the LayoutInflater rules: with it true, root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchTagTitleBinding>inflateInternal(inflater, R.layout.ni, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSearchTagTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the 4-argument inflate with no parent, so layout params from the layout
    // root are not applied.
    return ViewDataBinding.<ViewSearchTagTitleBinding>inflateInternal(inflater, R.layout.ni, null, false, component);
  }
}
