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
 * Binding for a layout with no variables; factories route through the default component unless one
 * is passed.
 */
public abstract class ViewRoundRectangleTopItemBinding extends ViewDataBinding {
    public ViewRoundRectangleTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewRoundRectangleTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; pass one explicitly only through the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRoundRectangleTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewRoundRectangleTopItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ci, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRoundRectangleTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRoundRectangleTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Never attaches to a parent, so the inflated root has no parent layout params.
        return (ViewRoundRectangleTopItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ci, null, false, component);
    }

    public static ViewRoundRectangleTopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRoundRectangleTopItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from this layout.
        return (ViewRoundRectangleTopItemBinding) ViewDataBinding.bind(component, view, R.layout.ci);
    }
}
