package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;

/**
 * Binding for R.layout.j0, the chart page. It holds country and period filters, a rank date, a
 * loading indicator, an error container and a list with pull to refresh. It has no variables.
 */
public abstract class ChartPageListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout countrySpinner;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final RelativeLayout periodSpinner;
    @NonNull
    public final ImageView divider;
    @NonNull
    public final View errorDivider;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final FrameLayout errorFragment;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView countryTitleText;
    @NonNull
    public final TextView periodTitleText;
    @NonNull
    public final TextView rankDateText;
    @NonNull
    public final tv.vlive.ui.widget.PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    public final tv.vlive.ui.widget.RefreshView pullHeader;
    @NonNull
    public final android.view.View pullIndicator;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.TextView headerText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.view.View emptyView;
    @NonNull
    public final android.view.View errorView;

    /**
     * Parameter names differ from the field names. Arguments map by position, so their order must
     * stay aligned with the fields.
     */
    public ChartPageListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout chartCountrySpinner, LinearLayout chartFilter, RelativeLayout chartPeriodSpinner, ImageView divider, View errorDivider, ProgressBar loadingView, FrameLayout pageOnlyErrorFragment, SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView, TextView tvCountryTitle, TextView tvPeriodTitle, TextView tvRankDate, tv.vlive.ui.widget.PullToRefreshLayout pullToRefreshLayout, tv.vlive.ui.widget.RefreshView pullHeader, android.view.View pullIndicator, android.widget.LinearLayout headerLayout, android.widget.TextView headerText, android.widget.TextView subtitleText, android.view.View emptyView, android.view.View errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.pullHeader = pullHeader;
        this.pullIndicator = pullIndicator;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.countrySpinner = chartCountrySpinner;
        this.filterLayout = chartFilter;
        this.periodSpinner = chartPeriodSpinner;
        this.divider = divider;
        this.errorDivider = errorDivider;
        this.loadingView = loadingView;
        // errorFragment is a FrameLayout, a container that a fragment can be placed into.
        this.errorFragment = pageOnlyErrorFragment;
        this.refreshLayout = pullToRefresh;
        this.recyclerView = recyclerView;
        this.countryTitleText = tvCountryTitle;
        this.periodTitleText = tvPeriodTitle;
        this.rankDateText = tvRankDate;
    }

    public static ChartPageListBinding bind(@NonNull View view) {
        // Binds an existing view that must come from R.layout.j0.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChartPageListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChartPageListBinding)bind(component, view, R.layout.j0);
    }

    @NonNull
    public static ChartPageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChartPageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChartPageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root supplies layout params, and the view is attached only when attachToRoot is
        // true.
        return (ChartPageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j0, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChartPageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent layout params.
        return (ChartPageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.j0, (ViewGroup)null, false, component);
    }
}
