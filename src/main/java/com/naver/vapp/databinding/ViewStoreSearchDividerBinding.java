package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Typed entry points for the divider layout. Each overload without a component uses the default
 * DataBindingComponent.
 */
public abstract class ViewStoreSearchDividerBinding extends ViewDataBinding {

    public ViewStoreSearchDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ViewStoreSearchDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStoreSearchDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must add the returned root to a view
        // itself.
        return (ViewStoreSearchDividerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Yi, null, false, component);
    }
    @NonNull
    public static ViewStoreSearchDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStoreSearchDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewStoreSearchDividerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Yi, root, attachToRoot, component);
    }
    public static ViewStoreSearchDividerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewStoreSearchDividerBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with a cast error if the view was not inflated from this layout.
        return (ViewStoreSearchDividerBinding)bind(component, view, R.layout.Yi);
    }
}
