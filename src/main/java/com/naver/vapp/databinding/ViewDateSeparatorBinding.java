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
 * Binding for the date separator row, with a single bindable date string.
 */
public abstract class ViewDateSeparatorBinding extends ViewDataBinding {
    // variables
    @Bindable
    public String date;

    public ViewDateSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    /**
     * Implementations store the value and request a rebind; a null date clears the shown text.
     */
    public abstract void setDate(@Nullable String date);

    @Nullable
    public String getDate() {
        return date;
    }

    public static ViewDateSeparatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDateSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout R.layout.ef, or the cast to this type fails.
        return (ViewDateSeparatorBinding)ViewDataBinding.bind(component, view, R.layout.ef);
    }

    @NonNull
    public static ViewDateSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDateSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so layout params from a parent are not
        // applied.
        return (ViewDateSeparatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ef, null, false, component);
    }

    @NonNull
    public static ViewDateSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDateSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewDateSeparatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ef, root, attachToRoot, component);
    }
}
