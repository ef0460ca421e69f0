package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.model.store.common.StoreStick;

/**
 * Binding base for a light stick card; exposes the thumbnail, channel and name views and the bound
 * StoreStick.
 */
public abstract class ViewStoreStickBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStickChannel;

  @NonNull
  public final TextView tvStickName;

  @NonNull
  public final ImageView thumbView;

  @Bindable
  public StoreStick mStick;

  /**
   * The constructor argument order differs from the field order: thumbnail first, then channel,
   * then name. Subclasses have to pass views in exactly this order.
   */
  public ViewStoreStickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumb, TextView tvStickChannel, TextView tvStickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStickChannel = tvStickChannel;
    this.tvStickName = tvStickName;
    this.thumbView = ivThumb;
  }

  /**
   * Implementations must mark the binding dirty and schedule a rebind so the change reaches the
   * views.
   */
  public abstract void setStick(@Nullable StoreStick stick);

  @Nullable
  public StoreStick getStick() {
    return mStick;
  }

  @NonNull
  public static ViewStoreStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoreStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoreStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ij, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStoreStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ij, null, false, component);
  }

  public static ViewStoreStickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreStickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (ViewStoreStickBinding)bind(component, view, R.layout.ij);
  }
}
