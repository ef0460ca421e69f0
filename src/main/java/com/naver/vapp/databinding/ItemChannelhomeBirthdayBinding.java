package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the channel home birthday item, which has a divider, a list and a bindable
 * background colour.
 */
public abstract class ItemChannelhomeBirthdayBinding extends ViewDataBinding {
    /**
     * This is a primitive int, so there is no null case. Its default is 0, a transparent colour,
     * until it is set.
     */
    @Bindable
    public int mBackgroundColor;

    public ItemChannelhomeBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
    }
    public abstract void setBackgroundColor(int BackgroundColor);
    public int getBackgroundColor() {
        return mBackgroundColor;
    }
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public static ItemChannelhomeBirthdayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelhomeBirthdayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller has to attach the root view itself.
        return (ItemChannelhomeBirthdayBinding)ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.x6, null, false, component);
    }
    @NonNull
    public static ItemChannelhomeBirthdayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemChannelhomeBirthdayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemChannelhomeBirthdayBinding)ViewDataBinding.inflateInternal(inflater, com.naver.vapp.R.layout.x6,
                    root, attachToRoot, component);
    }
    public static ItemChannelhomeBirthdayBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemChannelhomeBirthdayBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemChannelhomeBirthdayBinding)ViewDataBinding.bind(component, view, com.naver.vapp.R.layout.x6);
    }
}
