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
 * Binding for view_chart_toprank_video; same structure as the premium variant but with the
 * included binding in video-tab mode.
 */
public abstract class ViewChartToprankVideoBinding extends ViewDataBinding {
    @Bindable
    public UkeVideoViewModel mViewModel;
    @NonNull
    public final ViewChartVideoToprankBinding profileImageView;

    public ViewChartToprankVideoBinding(Object obj, View view, int i, ViewChartVideoToprankBinding viewChartVideoToprankBinding) {
        super(obj, view, i);
        this.profileImageView = viewChartVideoToprankBinding;
    }

    @Nullable
    public UkeVideoViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Setting the model only schedules a rebind; views update in executeBindings.
     */
    public abstract void setViewModel(@Nullable UkeVideoViewModel ukeVideoViewModel);

    @NonNull
    public static ViewChartToprankVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChartToprankVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ViewChartToprankVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_chart_toprank_video, null, false, obj);
    }

    @NonNull
    public static ViewChartToprankVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChartToprankVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Casting fails if the layout does not match view_chart_toprank_video.
        return (ViewChartToprankVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_chart_toprank_video, viewGroup, z, obj);
    }

    public static ViewChartToprankVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChartToprankVideoBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast fails if the view was not inflated from view_chart_toprank_video.
        return (ViewChartToprankVideoBinding) ViewDataBinding.bind(obj, view, R.layout.view_chart_toprank_video);
    }
}
