package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout w8, which has no variables and no bound views beyond its root.
 */
public abstract class ItemScheduleEmptyBinding extends ViewDataBinding {

    // Inflates and bindings
    public static ItemScheduleEmptyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemScheduleEmptyBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Fails at the cast if the view was not inflated from layout w8.
        return (ItemScheduleEmptyBinding)bind(component, view, com.naver.vapp.R.layout.w8);
    }
    @NonNull
    public static ItemScheduleEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemScheduleEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemScheduleEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Every inflate overload resolves to layout w8.
        return (ItemScheduleEmptyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.w8, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemScheduleEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (ItemScheduleEmptyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.w8, null, false, component);
    }

    /**
     * The count of observed fields passed up is zero in the implementation, since nothing is
     * observed.
     */
    public ItemScheduleEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
