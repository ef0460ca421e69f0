package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.home.search.channellist.ChannelListViewModel;

/**
 * Binding base class for the channel list layout, exposing its toolbar, sort bar, swipe-refresh
 * list and error views as final fields.
 */
public abstract class FragmentChannelListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final FrameLayout errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout sortLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tagTitle;

    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    @NonNull
    public final android.view.View headerSpace;
    @NonNull
    public final android.widget.FrameLayout stickyHeader;
    @NonNull
    public final android.widget.ImageView moreButton;
    @NonNull
    public final tv.vlive.ui.widget.PullToRefreshLayout pullToRefresh;
    @NonNull
    public final tv.vlive.ui.widget.RefreshView refreshHeader;
    @NonNull
    public final android.view.View refreshProgress;

    /**
     * Assign through setViewModel so the implementation can schedule a rebind; a direct write does
     * not.
     */
    /**
     * Views the older screen (tv.vlive.ui.home.channel.ChannelListFragment) sets itself: the channel
     * count, the sort label and the sort bar (slots 2, 3 and 4, which the view model also binds).
     */
    @NonNull
    public final TextView channelCountText;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final ConstraintLayout filterLayout;

    @Bindable
    public ChannelListViewModel mViewModel;

    /**
     * Views are passed in slot order by the implementation, which casts each to the declared type.
     */
    public FragmentChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn, FrameLayout errorLayout, RecyclerView recyclerView, ConstraintLayout sortLayout, SwipeRefreshLayout swipeRefreshLayout, TextView tagTitle, ConstraintLayout toolbarLayout, android.widget.ProgressBar loadingView, android.view.View headerSpace, android.widget.FrameLayout stickyHeader, android.widget.ImageView moreButton, tv.vlive.ui.widget.PullToRefreshLayout pullToRefresh, tv.vlive.ui.widget.RefreshView refreshHeader, android.view.View refreshProgress, TextView channelCountText, TextView sortText, ConstraintLayout filterLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.headerSpace = headerSpace;
        this.stickyHeader = stickyHeader;
        this.moreButton = moreButton;
        this.pullToRefresh = pullToRefresh;
        this.refreshHeader = refreshHeader;
        this.refreshProgress = refreshProgress;
        this.channelCountText = channelCountText;
        this.sortText = sortText;
        this.filterLayout = filterLayout;
        this.backBtn = backBtn;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.sortLayout = sortLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tagTitle = tagTitle;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(@Nullable ChannelListViewModel viewModel);

    @Nullable
    public ChannelListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
        // All factories here use R.layout.B1 with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and not attached, so root layout params are not resolved against
        // a container.
        return ViewDataBinding.<FragmentChannelListBinding>inflateInternal(inflater, R.layout.B1, null, false, component);
    }

    @NonNull
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentChannelListBinding>inflateInternal(inflater, R.layout.B1, parent, attachToParent, component);
    }

    public static FragmentChannelListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.B1 layout, or the cast of the returned binding
        // fails.
        return (FragmentChannelListBinding)ViewDataBinding.bind(component, view, R.layout.B1);
    }
}
