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
 * Base type for the post entry layout. It exposes the views that have ids and the bound
 * PostEntryViewModel; subclasses supply setViewModel.
 */
public abstract class FragmentPostEntryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView appBarGoToChannel;
    @NonNull
    public final android.widget.TextView appBarSubtitle;
    @NonNull
    public final android.widget.TextView appBarTitle;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout containerTitleBar;
    @NonNull
    public final android.widget.FrameLayout exceptionLayout;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgMore;
    @NonNull
    public final android.widget.ProgressBar loadingView;
    /**
     * Written by setViewModel in the subclass and read back through getViewModel.
     */
    @Bindable
    public com.naver.vapp.ui.post.common.PostEntryViewModel mViewModel;
    @NonNull
    public final android.view.View titleBarShadow;

    public FragmentPostEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView appBarGoToChannel
        , android.widget.TextView appBarSubtitle
        , android.widget.TextView appBarTitle
        , com.google.android.material.appbar.AppBarLayout containerTitleBar
        , android.widget.FrameLayout exceptionLayout
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgMore
        , android.widget.ProgressBar loadingView
        , android.view.View titleBarShadow
    ) {
        // _localFieldCount sizes the table of observed LiveData slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarGoToChannel = appBarGoToChannel;
        this.appBarSubtitle = appBarSubtitle;
        this.appBarTitle = appBarTitle;
        this.containerTitleBar = containerTitleBar;
        this.exceptionLayout = exceptionLayout;
        this.imgBack = imgBack;
        this.imgMore = imgMore;
        this.loadingView = loadingView;
        this.titleBarShadow = titleBarShadow;
    }

    public abstract void setViewModel(@Nullable com.naver.vapp.ui.post.common.PostEntryViewModel ViewModel);
    public @Nullable com.naver.vapp.ui.post.common.PostEntryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPostEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the root's layout params are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPostEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPostEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_entry, null, false, component);
    }
    @NonNull
    public static FragmentPostEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPostEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws if R.layout.fragment_post_entry maps to another binding type.
        return (FragmentPostEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_entry, root, attachToRoot, component);
    }
    public static FragmentPostEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPostEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_post_entry, because ViewDataBinding.bind looks up
        // the binding for that layout.
        return (FragmentPostEntryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_post_entry);
    }
}
