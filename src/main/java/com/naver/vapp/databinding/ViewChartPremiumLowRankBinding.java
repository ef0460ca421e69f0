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
import com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel;

/**
 * Binding for the view_chart_premium_low_rank layout, which wraps a single included
 * view_chart_video_lowrank binding and forwards its view model to it.
 */
public abstract class ViewChartPremiumLowRankBinding extends ViewDataBinding {
    @Bindable
    public UkeVideoViewModel mViewModel;
    @NonNull
    public final ViewChartVideoLowrankBinding profileImageView;

    public ViewChartPremiumLowRankBinding(Object obj, View view, int i, ViewChartVideoLowrankBinding viewChartVideoLowrankBinding) {
        super(obj, view, i);
        this.profileImageView = viewChartVideoLowrankBinding;
    }

    @Nullable
    public UkeVideoViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The Impl marks the model dirty and schedules a rebind; views change only when
     * executeBindings runs, not on this call.
     */
    public abstract void setViewModel(@Nullable UkeVideoViewModel ukeVideoViewModel);

    @NonNull
    public static ViewChartPremiumLowRankBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChartPremiumLowRankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent and without attaching, so layout params of the root come from
        // the inflater defaults.
        return (ViewChartPremiumLowRankBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_chart_premium_low_rank, null, false, obj);
    }

    @NonNull
    public static ViewChartPremiumLowRankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChartPremiumLowRankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ViewChartPremiumLowRankBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_chart_premium_low_rank, viewGroup, z, obj);
    }

    public static ViewChartPremiumLowRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChartPremiumLowRankBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast fails if the view was not inflated from view_chart_premium_low_rank.
        return (ViewChartPremiumLowRankBinding) ViewDataBinding.bind(obj, view, R.layout.view_chart_premium_low_rank);
    }
}
