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
 * Binding for the empty-list row. The single bindable Boolean chooses which message is shown.
 */
public abstract class ItemChannelMyEmptyBinding extends ViewDataBinding {
  /**
   * Nullable Boolean. The implementation unboxes null as false.
   */
  @Bindable
  public Boolean mIsPost;

  @NonNull
  public static ItemChannelMyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelMyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind overloads go through the same layout resource. Changing it in one place
    // but not the others would bind the wrong view tree.
    return ViewDataBinding.<ItemChannelMyEmptyBinding>inflateInternal(inflater, R.layout.u6, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelMyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelMyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelMyEmptyBinding>inflateInternal(inflater, R.layout.u6, null, false, component);
  }

  public static ItemChannelMyEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelMyEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast relies on the layout being bound to this binding class. A view from another layout
    // would produce a different type.
    return (ItemChannelMyEmptyBinding)bind(component, view, R.layout.u6);
  }

  @Nullable
  public Boolean getIsPost() {
    return mIsPost;
  }

  public abstract void setIsPost(@Nullable Boolean isPost);

  public ItemChannelMyEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
