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
 * Binding base with two variables and no view fields; the views are reached only from the
 * implementation.
 */
public abstract class ItemChatAttendantCountBinding extends ViewDataBinding {
    @Bindable
    public String count;
    /**
     * This is a boxed Boolean, so it can be null; the implementation unboxes null as false.
     */
    @Bindable
    public Boolean isFanship;

    public ItemChatAttendantCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    @Deprecated
    public static ItemChatAttendantCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.T6, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemChatAttendantCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.T6, null, false, component);
    }

    public static ItemChatAttendantCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatAttendantCountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatAttendantCountBinding) bind(component, view, R.layout.T6);
    }

    @NonNull
    public static ItemChatAttendantCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatAttendantCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getCount() {
        return this.count;
    }

    @Nullable
    public Boolean getIsFanship() {
        return this.isFanship;
    }

    /**
     * Implementations must set a dirty bit and request a rebind so the text updates.
     */
    public abstract void setCount(@Nullable String option);

    public abstract void setIsFanship(@Nullable Boolean option);
}
