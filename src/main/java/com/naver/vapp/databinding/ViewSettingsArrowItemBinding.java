package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base binding for a settings row that shows a title, a description and a value inside a frame.
 */
public abstract class ViewSettingsArrowItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView valueText;

    @Bindable
    public tv.vlive.ui.home.account.SettingsFragment.SettingArrowItem mSettingArrowItem;

    /**
     * The view references come from the subclass bindings array. They are final and never
     * reassigned after construction.
     */
    public ViewSettingsArrowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, TextView titleText, TextView descriptionText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
    }

    /**
     * Implementations should store the value in mSettingArrowItem, which the getter returns.
     */
    public abstract void setSettingArrowItem(@Nullable tv.vlive.ui.home.account.SettingsFragment.SettingArrowItem settingArrowItem);

    @Nullable
    public tv.vlive.ui.home.account.SettingsFragment.SettingArrowItem getSettingArrowItem() {
        return mSettingArrowItem;
    }

    /**
     * Attaching follows attachToRoot. The view is inflated from view_settings_arrow_item.
     */
    @NonNull
    public static ViewSettingsArrowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSettingsArrowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSettingsArrowItemBinding>inflateInternal(inflater, R.layout.view_settings_arrow_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSettingsArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSettingsArrowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params from the XML root are not resolved against
        // one.
        return ViewDataBinding.<ViewSettingsArrowItemBinding>inflateInternal(inflater, R.layout.view_settings_arrow_item, null, false, component);
    }

    public static ViewSettingsArrowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSettingsArrowItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated. It must come from view_settings_arrow_item.
        return (ViewSettingsArrowItemBinding)bind(component, view, R.layout.view_settings_arrow_item);
    }

}
