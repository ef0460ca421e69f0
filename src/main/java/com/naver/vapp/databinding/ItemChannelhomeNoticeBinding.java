package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for R.layout.O6, with two image views and an int variable for the background color.
 */
public abstract class ItemChannelhomeNoticeBinding extends ViewDataBinding {
    @Bindable
    public int mBackgroundColor;
    @NonNull
    public final ImageView foldBtn;
    @NonNull
    public final ImageView icon;

    public abstract void setBackgroundColor(int backgroundColor);

    public ItemChannelhomeNoticeBinding(Object bindingComponent, View view, int localFieldCount, ImageView foldBtn, ImageView icon) {
        super(bindingComponent, view, localFieldCount);
        this.foldBtn = foldBtn;
        this.icon = icon;
    }

    public int getBackgroundColor() {
        // Returns the last value that was set, which is 0 before any set.
        return this.mBackgroundColor;
    }

    @Deprecated
    @NonNull
    public static ItemChannelhomeNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent and leaves the view unattached.
        return (ItemChannelhomeNoticeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.O6, null, false, component);
    }

    public static ItemChannelhomeNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelhomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from R.layout.O6.
        return (ItemChannelhomeNoticeBinding) ViewDataBinding.bind(component, view, R.layout.O6);
    }

    @NonNull
    public static ItemChannelhomeNoticeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelhomeNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChannelhomeNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The view is added to viewGroup only when attachToRoot is true and viewGroup is not null.
        return (ItemChannelhomeNoticeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.O6, viewGroup, attachToRoot, component);
    }
}
