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
 * Base type for the watched-list limit layout; it exposes no views or variables.
 */
public abstract class ViewMyWatchedMaxlimitBinding extends ViewDataBinding {

    public ViewMyWatchedMaxlimitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewMyWatchedMaxlimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyWatchedMaxlimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ViewMyWatchedMaxlimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All overloads use R.layout.Qg, so the cast to this type matches the layout being
        // inflated.
        return (ViewMyWatchedMaxlimitBinding) inflateInternal(inflater, R.layout.Qg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated

    public static ViewMyWatchedMaxlimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewMyWatchedMaxlimitBinding) inflateInternal(inflater, R.layout.Qg, null, false, bindingComponent);
    }

    public static ViewMyWatchedMaxlimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ViewMyWatchedMaxlimitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binding a view from any other layout fails inside the library rather than returning a
        // mismatched binding.
        return (ViewMyWatchedMaxlimitBinding)bind(bindingComponent, view, R.layout.Qg);
    }
}
