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
import com.naver.vapp.model.v2.v.Empty;

import tv.vlive.ui.presenter.DiscoverChannelChartPresenter;

/**
 * Base type for the view_chart_channel_more layout. It has no view fields, only two bindable
 * variables, presenter and empty, set through the implementation's setters.
 */
public abstract class ViewChartChannelMoreBinding extends ViewDataBinding {
    @Bindable
    protected DiscoverChannelChartPresenter mPresenter;

    @Bindable
    protected Empty mEmpty;

    /**
     * The local field count comes from the implementing class; this base observes nothing itself.
     */
    protected ViewChartChannelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(@Nullable DiscoverChannelChartPresenter presenter);

    @Nullable
    public DiscoverChannelChartPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setEmpty(@Nullable Empty empty);

    @Nullable
    public Empty getEmpty() {
        return mEmpty;
    }

    @NonNull
    public static ViewChartChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overloads taking a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChartChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewChartChannelMoreBinding>inflateInternal(inflater, R.layout.view_chart_channel_more, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChartChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChartChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the caller must add the returned view to a container itself.
        return ViewDataBinding.<ViewChartChannelMoreBinding>inflateInternal(inflater, R.layout.view_chart_channel_more, null, false, component);
    }

    public static ViewChartChannelMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChartChannelMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from view_chart_channel_more for this cast to hold.
        return (ViewChartChannelMoreBinding)bind(component, view, R.layout.view_chart_channel_more);
    }
}
