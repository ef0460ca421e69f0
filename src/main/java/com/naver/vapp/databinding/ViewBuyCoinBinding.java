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
import com.naver.vapp.base.store.buycoin.BuyCoinViewModel;
import com.naver.vapp.model.store.IabCoin;

/**
 * Binding for the buy-coin row. It has no view fields, and all display values come from the two
 * variables below.
 */
public abstract class ViewBuyCoinBinding extends ViewDataBinding {

    /**
     * The coin item this row shows. It is null until the caller sets it.
     */
    @Bindable
    public IabCoin mIabCoin;

    @Bindable
    public BuyCoinViewModel mViewModel;

    /**
     * The third argument is the number of observables the concrete binding watches.
     */
    public ViewBuyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static ViewBuyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates R.layout.view_buy_coin. When attachToRoot is true the row is added to
        // root immediately.
        return (ViewBuyCoinBinding)ViewDataBinding.<ViewBuyCoinBinding>inflateInternal(inflater, R.layout.view_buy_coin, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewBuyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewBuyCoinBinding)ViewDataBinding.<ViewBuyCoinBinding>inflateInternal(inflater, R.layout.view_buy_coin, null, false, component);
    }

    public static ViewBuyCoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBuyCoinBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.view_buy_coin for the binding to map it.
        return (ViewBuyCoinBinding)ViewDataBinding.bind(component, view, R.layout.view_buy_coin);
    }

    @NonNull
    public static ViewBuyCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBuyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Subclasses decide whether setting this schedules a redraw.
     */
    public abstract void setIabCoin(@Nullable IabCoin iabCoin);

    @Nullable
    public IabCoin getIabCoin() {
        return mIabCoin;
    }

    public abstract void setViewModel(@Nullable BuyCoinViewModel viewModel);

    @Nullable
    public BuyCoinViewModel getViewModel() {
        return mViewModel;
    }
}
