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
 * Binding for a light stick item, driven by one stick whose first image is shown.
 */
public abstract class ViewCelebStoreItemLightStickBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final ImageView stickImage;

  @NonNull
  public final TextView stickTitle;

  @Bindable
  public StoreStick mStick;

  /**
   * Views are passed in this order, which the subclass must match by index.
   */
  public ViewCelebStoreItemLightStickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView newIcon, ImageView stickImage, TextView stickTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newIcon = newIcon;
    this.stickImage = stickImage;
    this.stickTitle = stickTitle;
  }

  /**
   * Implementations store the stick, mark it dirty and schedule a rebind.
   */
  public abstract void setStick(@Nullable StoreStick item);

  @Nullable
  public StoreStick getStick() {
    return mStick;
  }

  @NonNull
  public static ViewCelebStoreItemLightStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCelebStoreItemLightStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemLightStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads inflate or bind the same layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.le, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCelebStoreItemLightStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.le, null, false, component);
  }

  public static ViewCelebStoreItemLightStickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCelebStoreItemLightStickBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views from that layout.
    return (ViewCelebStoreItemLightStickBinding)ViewDataBinding.bind(component, view, R.layout.le);
  }
}
