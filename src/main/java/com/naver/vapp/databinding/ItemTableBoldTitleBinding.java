package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Base type for the bold title row; the layout is fixed to R.layout.K8 in every factory below.
 */
public abstract class ItemTableBoldTitleBinding extends ViewDataBinding {
    // variables
    @Bindable
    public String title;
    // methods
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return this.title;
    }

    // init
    public ItemTableBoldTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static ItemTableBoldTitleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // Inflated without a parent and not attached, so the caller must add the root view itself.
        return (ItemTableBoldTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K8,
            null, false, component);
    }

    /**
     * Uses the default component set in DataBindingUtil, which may be null.
     */
    public static ItemTableBoldTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTableBoldTitleBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of an R.layout.K8 inflation, or the cast fails.
        return (ItemTableBoldTitleBinding) ViewDataBinding.bind(component, view, R.layout.K8);
    }

    @NonNull
    public static ItemTableBoldTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTableBoldTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; root is still used for layout params
        // when false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTableBoldTitleBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ItemTableBoldTitleBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.K8, root, attachToRoot, component);
    }
}
