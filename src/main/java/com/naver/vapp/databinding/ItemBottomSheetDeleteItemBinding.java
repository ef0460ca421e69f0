package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for layout R.layout.f6, with an icon and a body text and no bindable variables.
 */
public abstract class ItemBottomSheetDeleteItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvBody;

    /**
     * Views arrive already found, so this constructor only stores them.
     */
    public ItemBottomSheetDeleteItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon2, TextView tvBody2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon2;
        this.tvBody = tvBody2;
    }

    @NonNull
    public static ItemBottomSheetDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomSheetDeleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller is responsible for adding the
        // root.
        return (ItemBottomSheetDeleteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.f6, null, false, component);
    }

    @NonNull
    public static ItemBottomSheetDeleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomSheetDeleteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaching only happens when both root is non-null and attachToRoot is true.
        return (ItemBottomSheetDeleteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.f6, root, attachToRoot, component);
    }

    public static ItemBottomSheetDeleteItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBottomSheetDeleteItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.f6 layout.
        return (ItemBottomSheetDeleteItemBinding) ViewDataBinding.bind(component, view, R.layout.f6);
    }
}
