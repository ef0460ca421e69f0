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
 * Row with a title and a selection marker; selected is boxed, so null is possible.
 */
public abstract class ItemTableRadioBinding extends ViewDataBinding {
    // variables
    @Bindable
    public java.lang.Boolean selected;
    @Bindable
    public String title;

    /**
     * Implementations mark a dirty bit and request a rebind.
     */
    public abstract void setSelected(@Nullable java.lang.Boolean selected);
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public java.lang.Boolean getSelected() {
        return this.selected;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    // init
    public ItemTableRadioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static ItemTableRadioBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable Object component
    ) {
        // Inflates R.layout.N8 without a parent and without attaching.
        return (ItemTableRadioBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.N8,
            null, false, component);
    }

    public static ItemTableRadioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTableRadioBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Cast fails unless the view was inflated from R.layout.N8.
        return (ItemTableRadioBinding) ViewDataBinding.bind(component, view, R.layout.N8);
    }

    @NonNull
    public static ItemTableRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTableRadioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTableRadioBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemTableRadioBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.N8, root, attachToRoot, component);
    }
}
