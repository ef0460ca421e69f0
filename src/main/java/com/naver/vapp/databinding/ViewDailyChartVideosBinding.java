package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.ui.globaltab.discover.DailyChartPresenter;

/**
 * Binding for one daily chart video entry. Unlike the overlay binding, it carries a bindable view
 * model.
 */
public abstract class ViewDailyChartVideosBinding extends ViewDataBinding {
    @NonNull
    public final TextView commentCount;

    @NonNull
    public final TextView heartCount;

    @NonNull
    public final TextView playCount;

    @NonNull
    public final TextView rank;

    @NonNull
    public final VideoImageView thumbImage;

    @NonNull
    public final StableFlexboxLayout titleLayout;

    @NonNull
    public final WatchedProgressView watchedProgress;

    /**
     * Set only through setViewModel, and null until the first call; the layout expressions read it
     * on the next rebind.
     */
    @Bindable
    public DailyChartPresenter.DailyChartVideoViewModel mViewModel;

    /**
     * Seven view references are stored as given; _localFieldCount is passed straight to the
     * superclass.
     */
    public ViewDailyChartVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView commentCount, TextView heartCount, TextView playCount, TextView rank,
                                          VideoImageView thumbImage, StableFlexboxLayout titleLayout, WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCount = commentCount;
        this.heartCount = heartCount;
        this.playCount = playCount;
        this.rank = rank;
        this.thumbImage = thumbImage;
        this.titleLayout = titleLayout;
        this.watchedProgress = watchedProgress;
    }

    /**
     * The concrete subclass stores the model and schedules a rebind, so the text, counts and
     * progress views update on the next frame, not inside this call.
     */
    public abstract void setViewModel(@Nullable DailyChartPresenter.DailyChartVideoViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, which may be null.
     */
    @Nullable
    public DailyChartPresenter.DailyChartVideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewDailyChartVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDailyChartVideosBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDailyChartVideosBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout params, and the caller
        // must add the view to its parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_daily_chart_videos, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewDailyChartVideosBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_daily_chart_videos, null, false, component);
    }

    /**
     * Throws ClassCastException if the view came from another layout with a different binding
     * type.
     */
    public static ViewDailyChartVideosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDailyChartVideosBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewDailyChartVideosBinding)ViewDataBinding.bind(component, view, R.layout.view_daily_chart_videos);
    }
}
