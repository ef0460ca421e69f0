package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for the event row of channel home: a divider and an icon, with bindable background
 * color and title.
 */
public abstract class ItemChannelhomeEventBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @Bindable
  public int backgroundColor;

  /**
   * The title may be null; it is shown as given by the subclass.
   */
  @Bindable
  public String title;

  public ItemChannelhomeEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
  }

  public abstract void setBackgroundColor(int backgroundColor);

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static ItemChannelhomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelhomeEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout G6 through the data binding mapper.
    return ViewDataBinding.<ItemChannelhomeEventBinding>inflateInternal(inflater, R.layout.G6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChannelhomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChannelhomeEventBinding>inflateInternal(inflater, R.layout.G6, null, false, component);
  }

  public static ItemChannelhomeEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelhomeEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view does not belong to layout G6's binding.
    return (ItemChannelhomeEventBinding)bind(component, view, R.layout.G6);
  }
}
