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
 * Data binding base for an empty board state that shows a message chosen by string resource id.
 */
public abstract class ItemBoardPostEmptyBinding extends ViewDataBinding {

    @Bindable
    public int mMessageResId;


    public ItemBoardPostEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, not just store the value.
     */
    public abstract void setMessageResId(int MessageResId);

    public int getMessageResId() {
        return mMessageResId;
    }

    @NonNull
    public static ItemBoardPostEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBoardPostEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates without a parent; the caller attaches the root.
        return (ItemBoardPostEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.J5, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemBoardPostEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBoardPostEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemBoardPostEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.J5, root, attachToRoot, _bindingComponent);
    }

    /**
     * Uses the default binding component for binding an already inflated J5 view.
     */
    public static ItemBoardPostEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBoardPostEmptyBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ItemBoardPostEmptyBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.J5);
    }
}
