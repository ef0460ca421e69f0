package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for the view_account_setting_notifications_detail layout. It has no bindable
 * variables, so the toggle icons and texts are updated by callers through these fields. Each field
 * is final and set once in the constructor.
 */
public abstract class ViewAccountSettingNotificationsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pushToggleIcon;

  @NonNull
  public final ImageView emailToggleIcon;

  @NonNull
  public final ImageView smsToggleIcon;

  @NonNull
  public final ImageView marketingToggleIcon;

  @NonNull
  public final ImageView nightToggleIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView arrowIcon;

  protected ViewAccountSettingNotificationsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pushToggleIcon, ImageView emailToggleIcon,
      ImageView smsToggleIcon, ImageView marketingToggleIcon, ImageView nightToggleIcon,
      TextView titleText, TextView descriptionText, ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushToggleIcon = pushToggleIcon;
    this.emailToggleIcon = emailToggleIcon;
    this.smsToggleIcon = smsToggleIcon;
    this.marketingToggleIcon = marketingToggleIcon;
    this.nightToggleIcon = nightToggleIcon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.arrowIcon = arrowIcon;
  }

  @NonNull
  public static ViewAccountSettingNotificationsDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default binding component and keeps the standard LayoutInflater root
    // and attach behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccountSettingNotificationsDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This inflates view_account_setting_notifications_detail. With attachToRoot true the inflated
    // view is added to root, which then must be non-null.
    return ViewDataBinding.<ViewAccountSettingNotificationsDetailBinding>inflateInternal(inflater, R.layout.view_account_setting_notifications_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAccountSettingNotificationsDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAccountSettingNotificationsDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with a null parent and no attach, so the root's layout params are not resolved
    // against any parent.
    return ViewDataBinding.<ViewAccountSettingNotificationsDetailBinding>inflateInternal(inflater, R.layout.view_account_setting_notifications_detail, null, false, component);
  }

  public static ViewAccountSettingNotificationsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAccountSettingNotificationsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This only works on a view inflated from view_account_setting_notifications_detail. Any other
    // view makes the binding lookup fail.
    return (ViewAccountSettingNotificationsDetailBinding)bind(component, view, R.layout.view_account_setting_notifications_detail);
  }
}
