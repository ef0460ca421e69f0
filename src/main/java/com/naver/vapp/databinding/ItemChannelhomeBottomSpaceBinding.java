package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the channel home bottom spacer. It has no child views, only a bindable height.
 */
public abstract class ItemChannelhomeBottomSpaceBinding extends ViewDataBinding {
    /**
     * This is a primitive int, so the height defaults to 0 until it is set. Its unit depends on
     * the implementation.
     */
    @Bindable
    public int mHeight;

    public ItemChannelhomeBottomSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHeight(int Height);
    public int getHeight() {
        return mHeight;
    }
    @NonNull
    public static ItemChannelhomeBottomSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelhomeBottomSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemChannelhomeBottomSpaceBinding)ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.y6, null, false, component);
    }
    @NonNull
    public static ItemChannelhomeBottomSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelhomeBottomSpaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChannelhomeBottomSpaceBinding)ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.y6,
                    root, attachToRoot, component);
    }
    public static ItemChannelhomeBottomSpaceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChannelhomeBottomSpaceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from layout y6.
        return (ItemChannelhomeBottomSpaceBinding)ViewDataBinding.bind(component, view, com.naver.vapp.R.layout.y6);
    }
}
