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
 * Binding base for layout R.layout.Y6, which declares no variables. It only provides typed inflate
 * and bind entry points.
 */
public abstract class ItemChatEmptyBinding extends ViewDataBinding {

    public ItemChatEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and attachToRoot false, so no parent layout params
        // are applied and the caller attaches the root.
        return (ItemChatEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Y6, null, false, bindingComponent);
    }
    @NonNull
    public static ItemChatEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChatEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemChatEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Y6, root, attachToRoot, bindingComponent);
    }

    /**
     * This overload uses the process-wide default binding component from DataBindingUtil.
     */
    public static ItemChatEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChatEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChatEmptyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.Y6);
    }
}
