package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the layout R.layout.L6, which exposes a single text view as titleTv.
 */
public abstract class ItemChannelhomeNewPostBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTv;

    public ItemChannelhomeNewPostBinding(Object bindingComponent, View view, int localFieldCount, TextView titleTv) {
        super(bindingComponent, view, localFieldCount);
        this.titleTv = titleTv;
    }

    @Deprecated
    @NonNull
    public static ItemChannelhomeNewPostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates without a parent, so the root is left unattached and gets no layout params from
        // a parent.
        return (ItemChannelhomeNewPostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.L6, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default binding component.
     */
    public static ItemChannelhomeNewPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChannelhomeNewPostBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.L6, because the bind is keyed by that layout id.
        return (ItemChannelhomeNewPostBinding) ViewDataBinding.bind(component, view, R.layout.L6);
    }

    @NonNull
    public static ItemChannelhomeNewPostBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChannelhomeNewPostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemChannelhomeNewPostBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view is added to viewGroup; when viewGroup is null nothing
        // is attached.
        return (ItemChannelhomeNewPostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.L6, viewGroup, attachToRoot, component);
    }
}
