package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for R.layout.h0, a horizontal scroller around a tab container. It has no variables, so
 * tabs must be added to tabsLayout in code.
 */
public abstract class CelebStoreTabBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalScrollView tabScrollView;
    @NonNull
    public final LinearLayout storeTabsLayout;

    /**
     * Parameter names differ from the field names. The scroll view comes first and the
     * LinearLayout second, and that order must match the Impl.
     */
    public CelebStoreTabBinding(Object _bindingComponent, View _root, int _localFieldCount, HorizontalScrollView storeTabScrollView, LinearLayout storeTabsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabScrollView = storeTabScrollView;
        this.storeTabsLayout = storeTabsLayout;
    }

    public static CelebStoreTabBinding bind(@NonNull View view) {
        // Binds an existing view with the default component. The view must come from R.layout.h0.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CelebStoreTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (CelebStoreTabBinding)bind(component, view, R.layout.h0);
    }

    @NonNull
    public static CelebStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CelebStoreTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CelebStoreTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root is used for layout params, and is attached only when attachToRoot is true.
        return (CelebStoreTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CelebStoreTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no layout params from a parent.
        return (CelebStoreTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h0, (ViewGroup)null, false, component);
    }
}
