package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.tableitem.SettingItems;

/**
 * Base binding for the settings button row. The generated Impl fills in setItem and the rebinding
 * logic.
 */
public abstract class ViewSettingsButtonItemBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout layout;

  @Bindable
  public SettingItems.SettingButtonItem mItem;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The view references are final and must come in this order: button, layout, title, subtitle.
   * The Impl passes them in this order from its bindings array.
   */
  public ViewSettingsButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout layout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layout = layout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(@Nullable SettingItems.SettingButtonItem item);

  @Nullable
  public SettingItems.SettingButtonItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewSettingsButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSettingsButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component falls back to whatever component the caller passes. The overloads without a
   * component use DataBindingUtil's default one.
   */
  @NonNull
  @Deprecated
  public static ViewSettingsButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsButtonItemBinding>inflateInternal(inflater, R.layout.view_settings_button_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSettingsButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsButtonItemBinding>inflateInternal(inflater, R.layout.view_settings_button_item, null, false, component);
  }

  /**
   * The view must be the root of a view_settings_button_item layout, because bind is keyed to that
   * layout id.
   */
  public static ViewSettingsButtonItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingsButtonItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSettingsButtonItemBinding)bind(component, view, R.layout.view_settings_button_item);
  }
}
