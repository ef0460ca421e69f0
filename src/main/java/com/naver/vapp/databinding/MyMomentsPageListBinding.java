package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageViewModel;

/**
 * Binding base for the moments page list; the Impl observes the view model's loading LiveData to
 * drive the progress bar.
 */
public abstract class MyMomentsPageListBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final FrameLayout pageOnlyErrorFragment;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public MyMomentPageViewModel mViewModel;

    public MyMomentsPageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadingView, FrameLayout pageOnlyErrorFragment, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.pageOnlyErrorFragment = pageOnlyErrorFragment;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable MyMomentPageViewModel viewModel);

    @Nullable
    public MyMomentPageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MyMomentsPageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyMomentsPageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyMomentsPageListBinding>inflateInternal(inflater, R.layout.pb, null, false, component);
    }

    @NonNull
    public static MyMomentsPageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyMomentsPageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pb, root, attachToRoot, component);
    }

    /**
     * Casts to this type, so the view must be the root of the same layout that inflate uses.
     */
    public static MyMomentsPageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyMomentsPageListBinding bind(@NonNull View view, @Nullable Object component) {
        return (MyMomentsPageListBinding)bind(component, view, R.layout.pb);
    }
}
