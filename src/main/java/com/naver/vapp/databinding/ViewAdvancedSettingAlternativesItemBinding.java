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

import tv.vlive.ui.home.account.NotificationsFragment;

/**
 * Binding for the alternatives item layout. Its only state is the bindable NotificationsFragment
 * variable.
 */
public abstract class ViewAdvancedSettingAlternativesItemBinding extends ViewDataBinding {


    protected ViewAdvancedSettingAlternativesItemBinding(Object _bindingComponent, View _root,
                                                         int _localFieldCount) {
        // The local field count comes from the subclass; this layout has no view fields of its
        // own.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Gets the NotificationsFragment.
     * @return The NotificationsFragment, or null if it wasn't set.
     */
    @Nullable
    public NotificationsFragment getFragment() {
        // Returns null until setFragment has been called.
        return mFragment;
    }
    /**
     * Sets the NotificationsFragment.
     */
    public abstract void setFragment(@Nullable NotificationsFragment fragment);
    /**
     * Marked bindable so that expressions in the layout can observe changes to this field.
     */
    @Bindable
    protected NotificationsFragment mFragment;

    @NonNull
    public static ViewAdvancedSettingAlternativesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root,
                                                                     boolean attachToRoot) {
        // Uses the default DataBindingComponent; the overloads that take a component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAdvancedSettingAlternativesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root,
                                                                     boolean attachToRoot,
                                                                     @Nullable Object component) {
        // Inflates view_advanced_setting_alternatives_item; the cast relies on that layout's
        // generated binding type.
        return (ViewAdvancedSettingAlternativesItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_advanced_setting_alternatives_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewAdvancedSettingAlternativesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewAdvancedSettingAlternativesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        // The result has no parent, so the caller attaches the root view.
        return (ViewAdvancedSettingAlternativesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_advanced_setting_alternatives_item, null, false, component);
    }

    public static ViewAdvancedSettingAlternativesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAdvancedSettingAlternativesItemBinding bind(@NonNull View view,
                                                                      @Nullable Object component) {
        // The view must be the root of view_advanced_setting_alternatives_item.
        return (ViewAdvancedSettingAlternativesItemBinding) ViewDataBinding.bind(component, view, R.layout.view_advanced_setting_alternatives_item);
    }
}
