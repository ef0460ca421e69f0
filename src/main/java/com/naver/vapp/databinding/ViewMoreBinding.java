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
import com.naver.vapp.ui.common.More;

/**
 * Binding for the "more" view, driven by one bindable More value.
 */
public abstract class ViewMoreBinding extends ViewDataBinding {
    @Bindable
    public More mMore;

    /**
     * No id'd views are exposed, so only the base state is passed up.
     */
    public ViewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setMore(@Nullable More more);

    @Nullable
    public More getMore() {
        return mMore;
    }

    @NonNull
    public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout resource maps to this binding type.
        return (ViewMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_more, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ViewMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_more, null, false, component);
    }

    public static ViewMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the view_more layout, or the cast cannot hold.
        return (ViewMoreBinding)bind(component, view, R.layout.view_more);
    }
}
