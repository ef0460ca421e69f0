package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for the settings check row: an icon, a label and a container frame.
 */
public abstract class ViewSettingsCheckItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @Bindable
  public tv.vlive.ui.home.account.SettingsFragment.SettingCheckItem mItem;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout container;

  /**
   * The view references are final and must come in this order: icon, label, container. The Impl
   * supplies them from bindings 1, 3 and 0.
   */
  public ViewSettingsCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.container = container;
  }

  /**
   * Setting the item requests a rebind. The new item's fields are applied on the next
   * executeBindings.
   */
  public abstract void setItem(@Nullable tv.vlive.ui.home.account.SettingsFragment.SettingCheckItem item);

  @Nullable
  public tv.vlive.ui.home.account.SettingsFragment.SettingCheckItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewSettingsCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSettingsCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingsCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsCheckItemBinding>inflateInternal(inflater, R.layout.view_settings_check_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSettingsCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsCheckItemBinding>inflateInternal(inflater, R.layout.view_settings_check_item, null, false, component);
  }

  /**
   * The view must be the root of a view_settings_check_item layout.
   */
  public static ViewSettingsCheckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingsCheckItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewSettingsCheckItemBinding)bind(component, view, R.layout.view_settings_check_item);
  }
}
