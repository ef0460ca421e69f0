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

    /**
     * Assign through setViewModel so the implementation can schedule a rebind; a direct write does
     * not.
     */
    @Bindable
    public ChannelListViewModel mViewModel;

    /**
     * Views are passed in slot order by the implementation, which casts each to the declared type.
     */
    public FragmentChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn, FrameLayout errorLayout, RecyclerView recyclerView, ConstraintLayout sortLayout, SwipeRefreshLayout swipeRefreshLayout, TextView tagTitle, ConstraintLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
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
