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
 * Binding for the notification-select row, which holds an icon and a label.
 */
public abstract class ViewAccountSettingNotificationsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView notificationSelectIcon;

    @NonNull
    public final TextView notificationSelectText;

    protected ViewAccountSettingNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ImageView notificationSelectIcon,
                                                     TextView notificationSelectText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationSelectIcon = notificationSelectIcon;
        this.notificationSelectText = notificationSelectText;
    }

    @NonNull
    public static ViewAccountSettingNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root,
                                                                boolean attachToRoot) {
        // Uses the default DataBindingComponent; the variant that takes an explicit component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAccountSettingNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root,
                                                                boolean attachToRoot,
                                                                @Nullable Object component) {
        // Inflates view_account_setting_notifications; the cast relies on the layout's generated
        // binding type.
        return (ViewAccountSettingNotificationsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_account_setting_notifications, root, attachToRoot, component);
    }

    @NonNull
    public static ViewAccountSettingNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAccountSettingNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller attaches the root.
        return (ViewAccountSettingNotificationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_account_setting_notifications, null, false, component);
    }

    public static ViewAccountSettingNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAccountSettingNotificationsBinding bind(@NonNull View view,
                                                                 @Nullable Object component) {
        // The view must be the root of view_account_setting_notifications.
        return (ViewAccountSettingNotificationsBinding) ViewDataBinding.bind(component, view, R.layout.view_account_setting_notifications);
    }
}
