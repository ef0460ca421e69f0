package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Abstract binding for the guest search item layout, giving access to the search image.
 */
public abstract class ViewGuestItemSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageSearch;

    public ViewGuestItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSearch = imageSearch;
    }

    @NonNull
    public static ViewGuestItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGuestItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates without a parent, so the caller owns attaching the root view.
        return (ViewGuestItemSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lg, null, false, component);
    }

    @NonNull
    public static ViewGuestItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGuestItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here with the same layout resource; only the parent and the attach
        // flag differ.
        return (ViewGuestItemSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lg, root, attachToRoot, component);
    }

    public static ViewGuestItemSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGuestItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must come from this layout for the cast to this binding type to
        // succeed.
        return (ViewGuestItemSearchBinding) ViewDataBinding.bind(component, view, R.layout.lg);
    }
}
