package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SwitchView;

/**
 * Binding for the settings toggle row layout; the view fields are filled once in the constructor
 * and the generated subclass keeps them in step with the bound toggle item.
 */
public abstract class ViewSettingsToggleItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  /**
   * Bound item, written only through setToggleItem so the dirty flags and rebind stay in step with
   * it; may be null.
   */
  @Bindable
  public tv.vlive.ui.home.account.SettingsFragment.SettingToggleItem mToggleItem;

  @NonNull
  public final SwitchView toggleSwitch;

  public ViewSettingsToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchView toggleSwitch, LinearLayout container, TextView titleView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSwitch = toggleSwitch;
    this.container = container;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  /**
   * Implementations must mark the item dirty and request a rebind, not just store the field.
   */
  public abstract void setToggleItem(@Nullable tv.vlive.ui.home.account.SettingsFragment.SettingToggleItem toggleItem);

  @Nullable
  public tv.vlive.ui.home.account.SettingsFragment.SettingToggleItem getToggleItem() {
    return mToggleItem;
  }

  @NonNull
  public static ViewSettingsToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSettingsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the layout id passed here is this binding's own layout.
    return (ViewSettingsToggleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_settings_toggle_item, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent, so layout params from a parent are not
   * applied.
   */
  @Deprecated
  @NonNull
  public static ViewSettingsToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewSettingsToggleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_settings_toggle_item, null, false, component);
  }

  public static ViewSettingsToggleItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingsToggleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_settings_toggle_item, or the cast fails.
    return (ViewSettingsToggleItemBinding)bind(component, view, R.layout.view_settings_toggle_item);
  }
}
