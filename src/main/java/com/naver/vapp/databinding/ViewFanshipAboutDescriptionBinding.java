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

import tv.vlive.ui.home.fanship.about.FanshipAboutDescription;

/**
 * Binding for the about-page description layout; the whole view is driven by one
 * FanshipAboutDescription.
 */
public abstract class ViewFanshipAboutDescriptionBinding extends ViewDataBinding {
    @NonNull
    public static ViewFanshipAboutDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFanshipAboutDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFanshipAboutDescriptionBinding>inflateInternal(inflater, R.layout.view_fanship_about_description, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFanshipAboutDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFanshipAboutDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the caller attaches the returned root view.
        return ViewDataBinding.<ViewFanshipAboutDescriptionBinding>inflateInternal(inflater, R.layout.view_fanship_about_description, null, false, component);
    }

    public static ViewFanshipAboutDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFanshipAboutDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from view_fanship_about_description; the cast fails for any
        // other layout.
        return (ViewFanshipAboutDescriptionBinding)bind(component, view, R.layout.view_fanship_about_description);
    }

    protected ViewFanshipAboutDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation stores the value and schedules a rebind; a null value clears the text.
     */
    public abstract void setDescription(@Nullable FanshipAboutDescription description);
    @Nullable
    public FanshipAboutDescription getDescription() {
        return mDescription;
    }
    /**
     * Exposed as bindable so setDescription can notify observers of id 58.
     */
    @Bindable
    protected FanshipAboutDescription mDescription;
}
