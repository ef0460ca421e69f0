package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for R.layout.M6, which has no child views and no variables.
 */
public abstract class ItemChannelhomeNoContentsBinding extends ViewDataBinding {
    public ItemChannelhomeNoContentsBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Deprecated
    @NonNull
    public static ItemChannelhomeNoContentsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent and leaves the view unattached.
        return (ItemChannelhomeNoContentsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.M6, null, false, component);
    }

    public static ItemChannelhomeNoContentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelhomeNoContentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from R.layout.M6.
        return (ItemChannelhomeNoContentsBinding) ViewDataBinding.bind(component, view, R.layout.M6);
    }

    @NonNull
    public static ItemChannelhomeNoContentsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelhomeNoContentsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChannelhomeNoContentsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The view is added to viewGroup only when attachToRoot is true and viewGroup is not null.
        return (ItemChannelhomeNoContentsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.M6, viewGroup, attachToRoot, component);
    }
}
