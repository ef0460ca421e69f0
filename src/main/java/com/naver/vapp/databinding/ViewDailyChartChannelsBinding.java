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
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.ui.globaltab.discover.DailyChartPresenter;

/**
 * Binding for one channel row of the daily chart, driven by a DailyChartChannelViewModel.
 */
public abstract class ViewDailyChartChannelsBinding extends ViewDataBinding {
    @NonNull
    public final TextView numberText;

    @NonNull
    public final RoundCornerImageView profileImage;

    /**
     * Holds the last model passed to setViewModel; may be null, in which case the row shows
     * defaults.
     */
    @Bindable
    public DailyChartPresenter.DailyChartChannelViewModel mViewModel;

    public ViewDailyChartChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView numberTextView
        , RoundCornerImageView profileImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberText = numberTextView;
        this.profileImage = profileImageView;
    }
    /**
     * Implementations must mark the binding dirty and request a rebind, not just store the field.
     */
    public abstract void setViewModel(@Nullable DailyChartPresenter.DailyChartChannelViewModel viewModel);
    @Nullable
    public DailyChartPresenter.DailyChartChannelViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewDailyChartChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewDailyChartChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDailyChartChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the row is neither attached nor given parent layout
        // params.
        return ViewDataBinding.<ViewDailyChartChannelsBinding>inflateInternal(inflater, R.layout.af, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewDailyChartChannelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null only when attachToRoot is false.
        return ViewDataBinding.<ViewDailyChartChannelsBinding>inflateInternal(inflater, R.layout.af, root, attachToRoot, bindingComponent);
    }
    public static ViewDailyChartChannelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDailyChartChannelsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from this layout.
        return (ViewDailyChartChannelsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.af);
    }
}
