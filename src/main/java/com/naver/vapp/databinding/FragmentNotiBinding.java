package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.GlobalTitleBarView;
import com.naver.vapp.ui.globaltab.noti.NotiViewModel;

/**
 * Binding for the layout R.layout.w3; the view fields are fixed at construction and never
 * reassigned.
 */
public abstract class FragmentNotiBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final FrameLayout errorFragment;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final GlobalTitleBarView title;
    /**
     * Set only through setViewModel, which subclasses implement; the field is public so generated
     * code can read it directly.
     */
    @Bindable
    public NotiViewModel mViewModel;

    public FragmentNotiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbarLayout, ConstraintLayout constraintLayout, FrameLayout errorFragment,
            ProgressBar loadingView, SwipeRefreshLayout pullToRefresh, RecyclerView recyclerView,
            GlobalTitleBarView title) {
        // The base class receives the local field count, which sizes its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.constraintLayout = constraintLayout;
        this.errorFragment = errorFragment;
        this.loadingView = loadingView;
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Nullable
    public NotiViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable NotiViewModel viewModel);

    @NonNull
    public static FragmentNotiBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component; the two-argument form never attaches the inflated
        // view to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.w3, so the fields match that layout only; other layouts produce a
        // wrong or failed binding.
        return ViewDataBinding.<FragmentNotiBinding>inflateInternal(inflater, R.layout.w3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentNotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotiBinding>inflateInternal(inflater, R.layout.w3, null, false, component);
    }

    public static FragmentNotiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotiBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must come from R.layout.w3 or the cast fails.
        return (FragmentNotiBinding) ViewDataBinding.bind(component, view, R.layout.w3);
    }
}
