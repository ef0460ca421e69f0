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
 * Binding for a layout with no variables; the static factories all route through the default
 * component unless one is passed.
 */
public abstract class ViewRoundRectangleBottomItemBinding extends ViewDataBinding {
    public ViewRoundRectangleBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewRoundRectangleBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so callers that need a specific component must
        // use the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRoundRectangleBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewRoundRectangleBottomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bi, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRoundRectangleBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRoundRectangleBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Never attaches to a parent, so the inflated root has no parent layout params.
        return (ViewRoundRectangleBottomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bi, null, false, component);
    }

    public static ViewRoundRectangleBottomItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRoundRectangleBottomItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from this layout.
        return (ViewRoundRectangleBottomItemBinding) ViewDataBinding.bind(component, view, R.layout.bi);
    }
}
