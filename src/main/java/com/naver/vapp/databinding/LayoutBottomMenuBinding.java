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
 * Binding for the bottom menu layout, which only exposes the shadow view.
 */
public abstract class LayoutBottomMenuBinding extends ViewDataBinding {
    @NonNull
    public final View shadowView;
    @Deprecated
    @NonNull
    public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this resource being the bottom menu layout.
        return (LayoutBottomMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w9, root,
                attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Returns a detached root; the caller attaches it.
        return (LayoutBottomMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.w9, null,
                false, component);
    }
    public static LayoutBottomMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutBottomMenuBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The view must be this layout's root, or the cast fails.
        return (LayoutBottomMenuBinding)bind(component, view, R.layout.w9);
    }
    @NonNull
    public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The shadow view is the only bound view and sits at binding index 0.
     */
    public LayoutBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View shadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowView = shadow;
    }
}
