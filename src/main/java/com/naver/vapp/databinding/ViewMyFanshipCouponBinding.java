package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCouponViewModel;

/**
 * Binding for R.layout.view_my_fanship_coupon; the final view references are assigned once in the
 * constructor.
 */
public abstract class ViewMyFanshipCouponBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badge;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView complete;

    @NonNull
    public final ImageView couponBar;

    @NonNull
    public final TextView couponDate;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView divider;

    @NonNull
    public final TextView title;

    /**
     * Current coupon model set through setViewModel; may be null.
     */
    @Bindable
    public FanshipCouponViewModel mViewModel;

    public ViewMyFanshipCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView badge, CardView cardView, TextView complete, ImageView couponBar, TextView couponDate,
        TextView desc, ImageView divider, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.cardView = cardView;
        this.complete = complete;
        this.couponBar = couponBar;
        this.couponDate = couponDate;
        this.desc = desc;
        this.divider = divider;
        this.title = title;
    }

    /**
     * A null model is allowed and is the state before the first assignment.
     */
    public abstract void setViewModel(@Nullable FanshipCouponViewModel viewModel);

    @Nullable
    public FanshipCouponViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewMyFanshipCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMyFanshipCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be non-null for the view to be attached.
        return (ViewMyFanshipCouponBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_my_fanship_coupon,
            root,
            attachToRoot,
            component
        );
    }

    @NonNull
    public static ViewMyFanshipCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMyFanshipCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached view; the caller attaches it.
        return (ViewMyFanshipCouponBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.view_my_fanship_coupon,
            null,
            false,
            component
        );
    }

    public static ViewMyFanshipCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMyFanshipCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of view_my_fanship_coupon; another layout's view makes the cast
        // fail.
        return (ViewMyFanshipCouponBinding)bind(component, view, R.layout.view_my_fanship_coupon);
    }
}
