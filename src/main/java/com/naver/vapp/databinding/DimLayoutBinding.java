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
 * Data binding base for this layout; the generated subclass fills both view fields.
 */
public abstract class DimLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View viewMiddleToBottom;

  @NonNull
  public final View viewTopToMiddle;

  /**
   * The field count passed to super is the number of observable fields the subclass watches.
   */
  public DimLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewMiddleToBottom, View viewTopToMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewMiddleToBottom = viewMiddleToBottom;
    this.viewTopToMiddle = viewTopToMiddle;
  }

  @NonNull
  public static DimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads below take an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding library so the returned object is the generated subclass.
    return ViewDataBinding.<DimLayoutBinding>inflateInternal(inflater, R.layout.i1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DimLayoutBinding>inflateInternal(inflater, R.layout.i1, null, false, component);
  }

  public static DimLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DimLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (DimLayoutBinding)bind(component, view, R.layout.i1);
  }
}
