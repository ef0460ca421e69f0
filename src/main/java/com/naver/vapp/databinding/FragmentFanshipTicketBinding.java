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

/**
 * Base binding for layout v2. It exposes nine views and a FanshipTicketViewModel variable.
 */
public abstract class FragmentFanshipTicketBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout accountErrorFragment;
    @NonNull
    public final android.widget.TextView channelNameTv;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.FrameLayout loadingView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout title;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final tv.vlive.ui.widget.PullToRefreshLayout refreshLayout;
    /**
     * Returns the last view model set, which may be null.
     */
    @Nullable
    public com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel ViewModel);

    // variables
    @Bindable
    public com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses. The
     * views come in already cast.
     */
    public FragmentFanshipTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout accountErrorFragment, android.widget.TextView channelNameTv, android.widget.ImageView closeIcon, android.widget.LinearLayout containerLayout, android.widget.FrameLayout loadingView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout title, android.widget.TextView titleTextView, tv.vlive.ui.widget.PullToRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountErrorFragment = accountErrorFragment;
        this.channelNameTv = channelNameTv;
        this.closeIcon = closeIcon;
        this.containerLayout = containerLayout;
        this.loadingView = loadingView;
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleTextView = titleTextView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentFanshipTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the inflated root is not attached and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFanshipTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFanshipTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout v2 and builds its binding through the data binding registry.
        return ViewDataBinding.<FragmentFanshipTicketBinding>inflateInternal(inflater, R.layout.v2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFanshipTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFanshipTicketBinding>inflateInternal(inflater, R.layout.v2, null, false, component);
    }

    public static FragmentFanshipTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFanshipTicketBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout v2, or the binding lookup and cast fail.
        return (FragmentFanshipTicketBinding) ViewDataBinding.bind(component, view, R.layout.v2);
    }
}
