package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the "more" celeb row. It exposes only a divider and an image and has no bindable
 * variables.
 */
public abstract class ItemChannelhomeCelebMoreBinding extends ViewDataBinding {
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView moreIv;

  /**
   * The caller must pass views in the same order that the Impl constructor unpacks them from its
   * bindings array.
   */
  public ItemChannelhomeCelebMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView moreIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.moreIv = moreIv;
  }

  /**
   * Inflates layout B6. Passing a non-null component overrides the default DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemChannelhomeCelebMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelhomeCelebMoreBinding>inflateInternal(inflater, R.layout.B6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeCelebMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelhomeCelebMoreBinding>inflateInternal(inflater, R.layout.B6, null, false, component);
  }

  /**
   * Binds an already inflated view. The view must come from layout B6, or the bind call cannot
   * produce this type.
   */
  public static ItemChannelhomeCelebMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelhomeCelebMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemChannelhomeCelebMoreBinding)bind(component, view, R.layout.B6);
  }

  @NonNull
  public static ItemChannelhomeCelebMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelhomeCelebMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
