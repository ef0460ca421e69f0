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
 * Binding for the playlist divider layout; it has no variables.
 */
public abstract class ViewPlaylistDividerItemBinding extends ViewDataBinding {

    /**
     * The divider is the layout's root view, at bindings index 0.
     */
    @NonNull
    public final View dividerView;

    /**
     * The constructor receives the divider from the mapped bindings array.
     */
    public ViewPlaylistDividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
    }

    @NonNull
    public static ViewPlaylistDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and does not attach to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPlaylistDividerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component.
     */
    @Deprecated
    @NonNull
    public static ViewPlaylistDividerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPlaylistDividerItemBinding>inflateInternal(inflater, R.layout.uh, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewPlaylistDividerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewPlaylistDividerItemBinding>inflateInternal(inflater, R.layout.uh, null, false, component);
    }

    /**
     * The view must be the root of the divider layout.
     */
    public static ViewPlaylistDividerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlaylistDividerItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPlaylistDividerItemBinding) ViewDataBinding.bind(component, view, R.layout.uh);
    }
}
