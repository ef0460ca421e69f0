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
import com.naver.vapp.model.store.MetaDetail;

/**
 * Holder for one key/value row of R.layout.view_product_description_item. It is driven by a single
 * MetaDetail variable and exposes no named views.
 */
public abstract class ViewProductDescriptionItemBinding extends ViewDataBinding {

    @Bindable
    public MetaDetail metaDetail;

    /**
     * There are no named views to hand over, only the component, the root and the observed-field
     * count.
     */
    public ViewProductDescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMetaDetail(@Nullable MetaDetail metaDetail);

    @Nullable
    public MetaDetail getMetaDetail() {
        return metaDetail;
    }

    @NonNull
    public static ViewProductDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item layout. With attachToRoot true the row is added to root.
        return ViewDataBinding.<ViewProductDescriptionItemBinding>inflateInternal(inflater, R.layout.view_product_description_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProductDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProductDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewProductDescriptionItemBinding>inflateInternal(inflater, R.layout.view_product_description_item, null, false, component);
    }

    public static ViewProductDescriptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductDescriptionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_product_description_item for the result to be of this
        // type.
        return (ViewProductDescriptionItemBinding)bind(component, view, R.layout.view_product_description_item);
    }
}
