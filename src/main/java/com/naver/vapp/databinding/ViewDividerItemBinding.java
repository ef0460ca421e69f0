package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.successive.uke.model.Divider;

/**
 * Binding base class for the divider item layout, exposing a single bindable Divider and no named
 * views.
 */
public abstract class ViewDividerItemBinding extends ViewDataBinding {

    @Bindable
    public Divider mDivider;
    /**
     * _localFieldCount is the number of observed fields; the implementation passes 0, so no field
     * changes are tracked.
     */
    public ViewDividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDivider(@Nullable Divider Model);

    @Nullable
    public Divider getDivider() {
        return mDivider;
    }

    @Deprecated
    @NonNull
    public static ViewDividerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns a detached root that the caller
        // adds itself.
        return ViewDataBinding.<ViewDividerItemBinding>inflateInternal(inflater, R.layout.of, null, false, component);
    }

    @NonNull
    public static ViewDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component use the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDividerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewDividerItemBinding>inflateInternal(inflater, R.layout.of, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDividerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDividerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the same layout resource.
        return (ViewDividerItemBinding)bind(component, view, R.layout.of);
    }
    public static ViewDividerItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
