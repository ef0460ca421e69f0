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
 * Base type for the empty-state moment item layout; it declares no views or variables.
 */
public abstract class ViewMyMomentItemEmptyBinding extends ViewDataBinding {

    public ViewMyMomentItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewMyMomentItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyMomentItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ViewMyMomentItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate and bind overload goes through layout R.layout.Pg, so the returned
        // instance always belongs to that layout.
        return (ViewMyMomentItemEmptyBinding) inflateInternal(inflater, R.layout.Pg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated

    public static ViewMyMomentItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewMyMomentItemEmptyBinding) inflateInternal(inflater, R.layout.Pg, null, false, bindingComponent);
    }

    public static ViewMyMomentItemEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ViewMyMomentItemEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binding a view from any other layout fails inside the library rather than returning a
        // mismatched binding.
        return (ViewMyMomentItemEmptyBinding)bind(bindingComponent, view, R.layout.Pg);
    }
}
