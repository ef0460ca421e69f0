package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;
import tv.vlive.ui.viewmodel.VideoViewModel;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Base type for the fanship video row layout. It exposes the views and variables that the
 * implementation class fills in. The bound views are fixed when the instance is created.
 */
public abstract class ViewVideotabVideoFanshipBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final IncludeDefaultVideo13877NolineBinding includeDefaultVideo;
    @NonNull
    public final WatchedProgressView watchedProgressView;

    @Bindable
    protected VideoTabFragment videoTabFragment;
    @Bindable
    protected VideoViewModel viewModel;

    protected ViewVideotabVideoFanshipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, IncludeDefaultVideo13877NolineBinding includeDefaultVideo, WatchedProgressView watchedProgressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.includeDefaultVideo = includeDefaultVideo;
        // Registered as contained so this binding's lifecycle and pending-binding checks also
        // reach the included layout.
        setContainedBinding(this.includeDefaultVideo);
        this.watchedProgressView = watchedProgressView;
    }

    /**
     * The setters are abstract; only the implementation decides whether setting a variable
     * schedules a rebind.
     */
    public abstract void setVideoTabFragment(@Nullable VideoTabFragment videoTabFragment);
    @Nullable
    public VideoTabFragment getVideoTabFragment() {
        return videoTabFragment;
    }

    public abstract void setViewModel(@Nullable VideoViewModel viewModel);
    @Nullable
    public VideoViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ViewVideotabVideoFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingUtil component; the overload taking a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewVideotabVideoFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater rules: when true, the row is added to root
        // immediately.
        return ViewDataBinding.<ViewVideotabVideoFanshipBinding>inflateInternal(inflater, R.layout.view_videotab_video_fanship, root, attachToRoot, component);
    }
    @NonNull
    public static ViewVideotabVideoFanshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewVideotabVideoFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout params from the root tag are not applied until the view is added
        // somewhere.
        return ViewDataBinding.<ViewVideotabVideoFanshipBinding>inflateInternal(inflater, R.layout.view_videotab_video_fanship, null, false, component);
    }
    public static ViewVideotabVideoFanshipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewVideotabVideoFanshipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from view_videotab_video_fanship; a different layout
        // fails the cast or the bind.
        return (ViewVideotabVideoFanshipBinding)bind(component, view, R.layout.view_videotab_video_fanship);
    }
}
