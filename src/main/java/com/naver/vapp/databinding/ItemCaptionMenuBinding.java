package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for R.layout.h6, a caption menu row with fan name, selected marker, body container and
 * body text.
 */
public abstract class ItemCaptionMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView fanName;
    @NonNull
    public final ImageView imgSelected;
    @NonNull
    public final ConstraintLayout layoutBody;
    @NonNull
    public final TextView tvBody;

    /**
     * The parameter order differs from the bindings-array order, so the Impl picks slots out of
     * order.
     */
    public ItemCaptionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fanName2, ImageView imgSelected, ConstraintLayout layoutBody2, TextView tvBody2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fanName = fanName2;
        this.imgSelected = imgSelected;
        this.layoutBody = layoutBody2;
        this.tvBody = tvBody2;
    }

    @NonNull
    public static ItemCaptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCaptionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return (ItemCaptionMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h6, null, false, component);
    }

    @NonNull
    public static ItemCaptionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCaptionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches only when a non-null root is given with attachToRoot true.
        return (ItemCaptionMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.h6, root, attachToRoot, component);
    }

    public static ItemCaptionMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCaptionMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.h6 layout.
        return (ItemCaptionMenuBinding) ViewDataBinding.bind(component, view, R.layout.h6);
    }
}
