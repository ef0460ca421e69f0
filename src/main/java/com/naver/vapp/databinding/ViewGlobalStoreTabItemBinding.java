package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.FanshipTabLayout;

/**
 * Binding for layout R.layout.fg, exposing only the tab layout.
 */
public abstract class ViewGlobalStoreTabItemBinding extends ViewDataBinding {
    @NonNull
    public final FanshipTabLayout tabLayout;

    /**
     * The constructor parameter is named tabGlobalStore but is stored as tabLayout.
     */
    public ViewGlobalStoreTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FanshipTabLayout tabGlobalStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabGlobalStore;
    }

    /**
     * Binds an existing view with the default component; the view must be inflated from
     * R.layout.fg.
     */
    public static ViewGlobalStoreTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewGlobalStoreTabItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewGlobalStoreTabItemBinding)bind(bindingComponent, view, R.layout.fg);
    }

    @NonNull
    public static ViewGlobalStoreTabItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGlobalStoreTabItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parentViewGroup, boolean isAttached) {
        return inflate(layoutInflater, parentViewGroup, isAttached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewGlobalStoreTabItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parentViewGroup, boolean isAttached, @Nullable Object bindingComponent) {
        return (ViewGlobalStoreTabItemBinding)inflateInternal(layoutInflater, R.layout.fg, parentViewGroup, isAttached, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewGlobalStoreTabItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root's layout params are dropped until it is added
        // somewhere.
        return (ViewGlobalStoreTabItemBinding)inflateInternal(layoutInflater, R.layout.fg, null, false, bindingComponent);
    }
}
