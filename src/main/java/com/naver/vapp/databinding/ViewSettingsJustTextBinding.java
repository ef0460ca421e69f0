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
 * Base binding for a settings row that only shows text. The item is stored in mText, while the
 * accessors are named getItem and setItem.
 */
public abstract class ViewSettingsJustTextBinding extends ViewDataBinding {
  @Bindable
  public tv.vlive.ui.home.account.SettingsFragment.SettingJustText mText;

  /**
   * There are no view fields. The Impl holds the frame and the text view itself.
   */
  public ViewSettingsJustTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Note that this row's variable id differs from the other settings rows (86 rather than 72).
   */
  public abstract void setItem(@Nullable tv.vlive.ui.home.account.SettingsFragment.SettingJustText item);

  @Nullable
  public tv.vlive.ui.home.account.SettingsFragment.SettingJustText getItem() {
    return mText;
  }

  @NonNull
  public static ViewSettingsJustTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSettingsJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingsJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsJustTextBinding>inflateInternal(inflater, R.layout.view_settings_just_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSettingsJustTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsJustTextBinding>inflateInternal(inflater, R.layout.view_settings_just_text, null, false, component);
  }

  /**
   * The view must be the root of a view_settings_just_text layout.
   */
  public static ViewSettingsJustTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingsJustTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSettingsJustTextBinding)bind(component, view, R.layout.view_settings_just_text);
  }
}
