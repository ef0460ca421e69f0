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
 * Abstract binding for the guest-item header layout; every factory inflates or binds the same
 * layout resource.
 */
public abstract class ViewGuestItemHeaderBinding extends ViewDataBinding {
    public ViewGuestItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewGuestItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // This goes through the default component, so any component set in DataBindingUtil applies
        // here too.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGuestItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and not attached, so the caller must add the
        // returned root to a container.
        return (ViewGuestItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jg, null, false, component);
    }

    @NonNull
    public static ViewGuestItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGuestItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewGuestItemHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jg, root, attachToRoot, component);
    }

    /**
     * Binding an existing view only works if that view was inflated from this same layout;
     * otherwise the cast or lookup fails.
     */
    public static ViewGuestItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGuestItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewGuestItemHeaderBinding) ViewDataBinding.bind(component, view, R.layout.jg);
    }
}
