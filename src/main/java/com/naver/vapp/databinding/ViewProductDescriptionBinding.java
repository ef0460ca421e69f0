package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.ProductFragment;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductDescriptionUkeBinder;

/**
 * Typed holder for R.layout.view_product_description with fragment and ukeBinder variables. Only
 * the abstract setters notify and rebind, so writing the fields directly leaves the views
 * unchanged.
 */
public abstract class ViewProductDescriptionBinding extends ViewDataBinding {

    @Bindable
    public ProductFragment fragment;

    @Bindable
    public ProductDescriptionUkeBinder ukeBinder;

    @NonNull
    public final LinearLayout detailKeyLayout;

    @NonNull
    public final LinearLayout detailValueLayout;

    @NonNull
    public final LinearLayout foldingLayout;

    /**
     * View arguments come in the order key layout, value layout, folding layout. A subclass must
     * pass them from its mapped bindings in that order.
     */
    public ViewProductDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout detailKeyLayout, LinearLayout detailValueLayout, LinearLayout foldingLaout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailKeyLayout = detailKeyLayout;
        this.detailValueLayout = detailValueLayout;
        this.foldingLayout = foldingLaout;
    }

    public abstract void setFragment(@Nullable ProductFragment fragment);

    public abstract void setUkeBinder(@Nullable ProductDescriptionUkeBinder ukeBinder);

    @Nullable
    public ProductFragment getFragment() {
        return fragment;
    }

    @Nullable
    public ProductDescriptionUkeBinder getUkeBinder() {
        return ukeBinder;
    }

    @NonNull
    public static ViewProductDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_product_description. With attachToRoot true it is added to root.
        return ViewDataBinding.<ViewProductDescriptionBinding>inflateInternal(inflater, R.layout.view_product_description, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so nothing is attached and the root's layout params are not resolved
        // against one.
        return ViewDataBinding.<ViewProductDescriptionBinding>inflateInternal(inflater, R.layout.view_product_description, null, false, component);
    }

    public static ViewProductDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_product_description for the result to be of this type.
        return (ViewProductDescriptionBinding)bind(component, view, R.layout.view_product_description);
    }
}
