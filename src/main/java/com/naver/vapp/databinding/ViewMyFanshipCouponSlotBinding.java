package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Generated binding for a layout holding a single RecyclerView and no variables.
 */
public abstract class ViewMyFanshipCouponSlotBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView couponSlot;

    public ViewMyFanshipCouponSlotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView couponSlot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponSlot = couponSlot;
    }

    @NonNull
    public static ViewMyFanshipCouponSlotBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyFanshipCouponSlotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMyFanshipCouponSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so layout parameters of the root are not
        // resolved from a parent.
        return (ViewMyFanshipCouponSlotBinding)inflateInternal(inflater, R.layout.Lg, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewMyFanshipCouponSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewMyFanshipCouponSlotBinding) inflateInternal(inflater, R.layout.Lg, root, attachToRoot, bindingComponent);
    }

    /**
     * Throws if the view was not inflated from this layout, because bind matches against its
     * layout id.
     */
    public static ViewMyFanshipCouponSlotBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMyFanshipCouponSlotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewMyFanshipCouponSlotBinding)bind(bindingComponent, view, R.layout.Lg);
    }
}
