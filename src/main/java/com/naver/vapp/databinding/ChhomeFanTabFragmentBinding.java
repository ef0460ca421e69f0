package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Typed view holder for chhome_fan_tab_fragment. All six fields are views looked up by id and
 * never null. errorFragment is the view whose id is chhome_fan_tab_error_fragment.
 */
public abstract class ChhomeFanTabFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout errorFragment;

    @NonNull
    public final ImageView gradation;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final PullToRefreshLayout pullToRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshView refreshView;

    protected ChhomeFanTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout errorFragment, ImageView gradation, LoadingView loadingView,
        PullToRefreshLayout pullToRefresh, RecyclerView recyclerView, RefreshView refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorFragment = errorFragment;
        this.gradation = gradation;
        this.loadingView = loadingView;
        this.pullToRefresh = pullToRefresh;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @NonNull
    public static ChhomeFanTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so adapters set through DataBindingUtil apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChhomeFanTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root's layout params are left unresolved.
        return (ChhomeFanTabFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chhome_fan_tab_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static ChhomeFanTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, root must be non-null and the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChhomeFanTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id passed picks the generated implementation, which is why the cast is valid.
        return (ChhomeFanTabFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chhome_fan_tab_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must be the root of an inflated chhome_fan_tab_fragment layout.
     */
    public static ChhomeFanTabFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChhomeFanTabFragmentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binding a view from another layout fails inside ViewDataBinding.bind instead of
        // returning null.
        return (ChhomeFanTabFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.chhome_fan_tab_fragment);
    }
}
