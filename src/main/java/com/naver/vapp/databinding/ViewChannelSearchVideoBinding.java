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

import tv.vlive.ui.viewmodel.uke.SearchVideoViewModel;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Base type for the search-result video row. It exposes the thumbnail binding and progress view,
 * holds the bindable view model, and offers inflate and bind entry points for
 * view_channel_search_video.
 */
public abstract class ViewChannelSearchVideoBinding extends ViewDataBinding {
    @NonNull
    public final IncludeDefaultVideo13877Binding includeDefaultVideo;

    @NonNull
    public final WatchedProgressView watchedProgress;

    @Bindable
    protected SearchVideoViewModel viewModel;

    protected ViewChannelSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeDefaultVideo13877Binding includeDefaultVideo, WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeDefaultVideo = includeDefaultVideo;
        // Registers the included thumbnail binding as contained in this one, so its rebinds are
        // driven from this binding.
        setContainedBinding(this.includeDefaultVideo);
        this.watchedProgress = watchedProgress;
    }

    public abstract void setViewModel(@Nullable tv.vlive.ui.viewmodel.uke.SearchVideoViewModel viewModel);

    @Nullable
    public SearchVideoViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewChannelSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overloads taking a component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.<ViewChannelSearchVideoBinding>inflateInternal(inflater, R.layout.view_channel_search_video, root, attachToRoot, component);
    }

    @NonNull
    public static ViewChannelSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewChannelSearchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewChannelSearchVideoBinding>inflateInternal(inflater, R.layout.view_channel_search_video, null, false, component);
    }

    public static ViewChannelSearchVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewChannelSearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_channel_search_video for this cast to hold.
        return (ViewChannelSearchVideoBinding)bind(component, view, R.layout.view_channel_search_video);
    }
}
