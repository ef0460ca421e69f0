package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

import tv.vlive.ui.channelhome.videolist.ChannelVideoListViewModel;
import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Binding for the channel video list layout; holds one bindable view model whose theme colors the
 * root.
 */
public abstract class FragmentChannelVideoListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout errorFragmentContainer;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final PullToRefreshLayout pullToRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshView refreshView;
    @Bindable
    protected ChannelVideoListViewModel viewModel;

    /**
     * View fields are final and filled in the subclass order taken from the layout mapping.
     */
    protected FragmentChannelVideoListBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout errorFragmentContainer
            , LoadingView loadingView
            , PullToRefreshLayout pullToRefreshLayout
            , RecyclerView recyclerView
            , RefreshView refreshView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.errorFragmentContainer = errorFragmentContainer;
        this.loadingView = loadingView;
        this.pullToRefreshLayout = pullToRefreshLayout;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    /**
     * Stores the model and schedules a rebind; views change only when that rebind runs.
     */
    public abstract void setViewModel(@Nullable ChannelVideoListViewModel viewModel);

    @Nullable
    public ChannelVideoListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with the default binding component; attachToRoot follows LayoutInflater.
     */
    @NonNull
    public static FragmentChannelVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated overload for a custom binding component.
        return (FragmentChannelVideoListBinding) ViewDataBinding.<FragmentChannelVideoListBinding>inflateInternal(inflater, R.layout.fragment_channel_video_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChannelVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent, so the root is inflated detached without parent layout params.
        return (FragmentChannelVideoListBinding) ViewDataBinding.<FragmentChannelVideoListBinding>inflateInternal(inflater, R.layout.fragment_channel_video_list, null, false, bindingComponent);
    }

    /**
     * The view must come from this layout for the cast to hold.
     */
    public static FragmentChannelVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelVideoListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentChannelVideoListBinding)bind(bindingComponent, view, R.layout.fragment_channel_video_list);
    }
}
