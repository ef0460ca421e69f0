package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;

/**
 * Binding for the R.layout.n3 layout. Each public field holds one view of that layout and is
 * assigned once in the constructor, so it stays fixed for the life of the binding.
 */
public abstract class FragmentMyFanshipDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout accountErrorFragment;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView channelName;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final SwipeRefreshLayout pullToRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView titleTextView;

    /**
     * Argument order must match the casts in the Impl constructor, where each view is picked by
     * its slot in the mapped bindings array. Swapping two parameters of the same type would
     * compile but bind the wrong view.
     */
    @NonNull
    public final android.widget.LinearLayout fanshipNameLayout;
    @NonNull
    public final android.widget.TextView fanshipNameText;
    @NonNull
    public final tv.vlive.ui.widget.PullToRefreshLayout refreshLayout;
    @NonNull
    public final tv.vlive.ui.widget.RefreshView refreshHeader;
    public FragmentMyFanshipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout accountErrorFragment, ImageView backIcon, TextView channelName, LinearLayout containerLayout, FrameLayout loadingView, SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView, ConstraintLayout title, TextView titleTextView, android.widget.LinearLayout fanshipNameLayout, android.widget.TextView fanshipNameText, tv.vlive.ui.widget.PullToRefreshLayout refreshLayout, tv.vlive.ui.widget.RefreshView refreshHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fanshipNameLayout = fanshipNameLayout;
        this.fanshipNameText = fanshipNameText;
        this.accountErrorFragment = accountErrorFragment;
        this.backIcon = backIcon;
        this.channelName = channelName;
        this.containerLayout = containerLayout;
        this.loadingView = loadingView;
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleTextView = titleTextView;
        this.refreshLayout = refreshLayout;
        this.refreshHeader = refreshHeader;
    }

    @NonNull
    public static FragmentMyFanshipDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyFanshipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyFanshipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the same layout id, so changing the id in one
        // place alone leaves the bind path pointing at a different layout.
        return (FragmentMyFanshipDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMyFanshipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller must attach the root view itself.
        return (FragmentMyFanshipDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n3, null, false, component);
    }

    public static FragmentMyFanshipDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyFanshipDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an R.layout.n3 layout for the cast to succeed.
        return (FragmentMyFanshipDetailBinding) ViewDataBinding.bind(component, view, R.layout.n3);
    }
}
