package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.account.NotificationsFragment;

/**
 * Base type for the registration row binding. It holds the fragment whose onPushSettingClick
 * receives taps on the action text.
 */
public abstract class ViewAdvancedSettingRegistrationItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected NotificationsFragment fragment;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The implementation
     * passes 0.
     */
    protected ViewAdvancedSettingRegistrationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setFragment(@Nullable NotificationsFragment Fragment);
    @Nullable
    public NotificationsFragment getFragment() {
        return fragment;
    }

    @NonNull
    public static ViewAdvancedSettingRegistrationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        // Uses the app-wide default binding component. Pass one explicitly through the overload
        // below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAdvancedSettingRegistrationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root. Either way, root
        // supplies the layout parameters.
        return (ViewAdvancedSettingRegistrationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_advanced_setting_registration_item, root,
attachToRoot, component);
    }
    @NonNull
    public static ViewAdvancedSettingRegistrationItemBinding inflate(@NonNull LayoutInflater inflater){
        // Inflates with no parent, so the row is not attached and gets no parent layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAdvancedSettingRegistrationItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        return (ViewAdvancedSettingRegistrationItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_advanced_setting_registration_item, null, false,
component);
    }
    public static ViewAdvancedSettingRegistrationItemBinding bind(@NonNull View view){
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAdvancedSettingRegistrationItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_advanced_setting_registration_item. The cast fails for
        // a view from another layout.
        return (ViewAdvancedSettingRegistrationItemBinding)bind(component, view, R.layout.view_advanced_setting_registration_item);
    }
}
