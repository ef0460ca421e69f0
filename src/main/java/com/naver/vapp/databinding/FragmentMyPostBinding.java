/*
 * Exposes the eight id-carrying views of the fragment_my_post layout as public final fields. These
 * are a back button, a title bar with its title text, a pull-to-refresh layout with its
 * RefreshView header, a RecyclerView, and two FrameLayouts for errors and loading. A subclass
 * fills the fields through the protected constructor, whose parameter order must match the
 * positions the subclass passes. The static inflate and bind methods create or attach a binding
 * for R.layout.fragment_my_post and cast the result to this type.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Typed view holder for fragment_my_post: the list of the user's own posts under a pull-to-refresh header and a title bar.
 */
public abstract class FragmentMyPostBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor and never reassigned, so it refers to the same
     * view for the life of the binding.
     */
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final RefreshView headerView;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PullToRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The view arguments after
     * it are stored exactly as passed, with no null check.
     */
    protected FragmentMyPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, FrameLayout errorContainer, RefreshView headerView, FrameLayout loadingView, RecyclerView recyclerView, PullToRefreshLayout refreshLayout, RelativeLayout titleLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.errorContainer = errorContainer;
        this.headerView = headerView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentMyPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated view stays unattached;
        // binding.getRoot() must be added to a container for it to appear.
        return (FragmentMyPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_post, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, inflation adds the new view to root.
        return (FragmentMyPostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_post, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyPostBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Casts whatever binding the library returns for this layout id to FragmentMyPostBinding.
        return (FragmentMyPostBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_my_post);
    }
}
