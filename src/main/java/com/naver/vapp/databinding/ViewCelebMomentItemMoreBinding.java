package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout for the "more" tile in the celebrity moment list; its only bound value is the background
 * colour from the model.
 */
public abstract class ViewCelebMomentItemMoreBinding extends ViewDataBinding {

    /**
     * Last model passed to setModel, or null before any call.
     */
    @Bindable
    public com.naver.vapp.ui.common.More mModel;

    /**
     * No view in this layout has an id without a binding, so no view fields are passed in.
     */
    public ViewCelebMomentItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable com.naver.vapp.ui.common.More Model);
    @Nullable
    public com.naver.vapp.ui.common.More getModel() {
        return mModel;
    }

    @NonNull
    public static ViewCelebMomentItemMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCelebMomentItemMoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCelebMomentItemMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate and bind path uses layout he, so the cast only holds for that layout.
        return (ViewCelebMomentItemMoreBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.he, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewCelebMomentItemMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewCelebMomentItemMoreBinding) ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.he, null, false, component);
    }
    public static ViewCelebMomentItemMoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Null for component means no custom binding component.
     */
    @Deprecated
    public static ViewCelebMomentItemMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewCelebMomentItemMoreBinding)bind(component, view, com.naver.vapp.R.layout.he);
    }
}
