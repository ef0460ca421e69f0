package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;

/**
 * Binding for view_chart_video_lowrank: thumbnail, title, detail area and watched-progress views,
 * all driven by one view model.
 */
public abstract class ViewChartVideoLowrankBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout detailLayout;
    @Bindable
    public UkeVideoViewModel mViewModel;
    @NonNull
    public final VideoImageView thumbImageView;
    @NonNull
    public final RelativeLayout thumbnailLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final WatchedProgressView watchedProgress;

    public ViewChartVideoLowrankBinding(Object obj, View view, int i, RelativeLayout relativeLayout, VideoImageView videoImageView, RelativeLayout relativeLayout2, TextView textView, WatchedProgressView watchedProgressView) {
        super(obj, view, i);
        this.detailLayout = relativeLayout;
        this.thumbImageView = videoImageView;
        this.thumbnailLayout = relativeLayout2;
        this.titleTextView = textView;
        this.watchedProgress = watchedProgressView;
    }

    @Nullable
    public UkeVideoViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The Impl is expected to schedule a rebind rather than update views at once.
     */
    public abstract void setViewModel(@Nullable UkeVideoViewModel ukeVideoViewModel);

    @NonNull
    public static ViewChartVideoLowrankBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChartVideoLowrankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ViewChartVideoLowrankBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_chart_video_lowrank, null, false, obj);
    }

    @NonNull
    public static ViewChartVideoLowrankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewChartVideoLowrankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the root is attached to viewGroup; viewGroup may be null only if z is
        // false.
        return (ViewChartVideoLowrankBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_chart_video_lowrank, viewGroup, z, obj);
    }

    public static ViewChartVideoLowrankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChartVideoLowrankBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast fails if the view was not inflated from view_chart_video_lowrank.
        return (ViewChartVideoLowrankBinding) ViewDataBinding.bind(obj, view, R.layout.view_chart_video_lowrank);
    }
}
