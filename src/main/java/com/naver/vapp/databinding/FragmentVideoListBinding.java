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
import com.naver.vapp.ui.playback.menu.playlist.VideoListViewModel;

/**
 * Base type for the video list layout's binding. It holds the header container, the recycler view
 * and the list view model.
 */
public abstract class FragmentVideoListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only the subclass setter writes this field, and it is null until set.
     */
    @Bindable
    public VideoListViewModel mViewModel;

    public FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout headerContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable VideoListViewModel viewModel);
    @Nullable
    public VideoListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // All overloads use R.layout.I4. With a null parent, the root is inflated without being
        // attached.
        return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.I4, null, false, component);
    }

    public static FragmentVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from this layout instead of creating a new tree.
        return (FragmentVideoListBinding)bind(component, view, R.layout.I4);
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated root to the given parent.
        return ViewDataBinding.<FragmentVideoListBinding>inflateInternal(inflater, R.layout.I4, root, attachToRoot, component);
    }
}
