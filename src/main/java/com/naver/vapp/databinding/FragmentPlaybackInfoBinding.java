package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.base.widget.vfan.MessageWriteView;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel;

/**
 * Base binding for layout K3 with one variable, viewModel, which may be null.
 */
public abstract class FragmentPlaybackInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutMessageWrite;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final View messageWriteShadow;

    @NonNull
    public final MessageWriteView messageWriteView;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public PlaybackInfoViewModel mViewModel;

    /**
     * Views arrive already cast from the generated Impl in the same order as these parameters.
     */
    public FragmentPlaybackInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout layoutMessageWrite, ProgressBar loadingView,
        View messageWriteShadow, MessageWriteView messageWriteView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMessageWrite = layoutMessageWrite;
        this.loadingView = loadingView;
        this.messageWriteShadow = messageWriteShadow;
        this.messageWriteView = messageWriteView;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind so bound expressions
     * refresh.
     */
    public abstract void setViewModel(@Nullable PlaybackInfoViewModel viewModel);

    @Nullable
    public PlaybackInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlaybackInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentPlaybackInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlaybackInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentPlaybackInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaybackInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate and bind paths target layout K3; binding a view from another layout fails
        // the cast.
        return ViewDataBinding.<FragmentPlaybackInfoBinding>inflateInternal(inflater, com.naver.vapp.R.layout.K3, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPlaybackInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPlaybackInfoBinding>inflateInternal(inflater, com.naver.vapp.R.layout.K3, null, false, component);
    }

    public static FragmentPlaybackInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlaybackInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentPlaybackInfoBinding)bind(component, view, com.naver.vapp.R.layout.K3);
    }
}
