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
 * Binding for the detail filter item layout, which exposes only nameText and declares no
 * variables.
 */
public abstract class ItemBoardDetailFilterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameText;

    public ItemBoardDetailFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
    @NonNull
    public static ItemBoardDetailFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent; prefer this over the deprecated
        // overloads that take a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBoardDetailFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent or attachment, so the caller adds the root view.
        return (ItemBoardDetailFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.E5, null, false, component);
    }
    @NonNull
    public static ItemBoardDetailFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBoardDetailFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root as well as bound.
        return (ItemBoardDetailFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.E5, root, attachToRoot, component);
    }
    public static ItemBoardDetailFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBoardDetailFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from layout E5 for the cast to succeed.
        return (ItemBoardDetailFilterBinding) ViewDataBinding.bind(component, view, R.layout.E5);
    }
}
