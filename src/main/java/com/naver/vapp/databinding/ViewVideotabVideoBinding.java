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

import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Base type for the video row layout; the generated subclass supplies the setters and binding
 * logic.
 */
public abstract class ViewVideotabVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final IncludeDefaultVideo13877Binding includeDefaultVideo;
    @NonNull
    public final WatchedProgressView watchedProgress;

    @Bindable
    protected tv.vlive.ui.channelhome.tab.video.VideoTabFragment mFragment;
    @Bindable
    protected tv.vlive.ui.viewmodel.VideoViewModel mViewModel;

    protected ViewVideotabVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail, IncludeDefaultVideo13877Binding includeDefaultVideo, WatchedProgressView watchedProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.includeDefaultVideo = includeDefaultVideo;
        // Registers the included binding as a child so this binding's rebinds and lifecycle also
        // reach the included layout.
        setContainedBinding(this.includeDefaultVideo);
        this.watchedProgress = watchedProgress;
    }

    /**
     * Subclasses are expected to store the fragment in mFragment and schedule a rebind.
     */
    public abstract void setFragment(@Nullable tv.vlive.ui.channelhome.tab.video.VideoTabFragment fragment);

    @Nullable
    public tv.vlive.ui.channelhome.tab.video.VideoTabFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable tv.vlive.ui.viewmodel.VideoViewModel viewModel);

    @Nullable
    public tv.vlive.ui.viewmodel.VideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewVideotabVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVideotabVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVideotabVideoBinding>inflateInternal(inflater, R.layout.view_videotab_video, root, attachToRoot, component);
    }
    @NonNull
    public static ViewVideotabVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVideotabVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return ViewDataBinding.<ViewVideotabVideoBinding>inflateInternal(inflater, R.layout.view_videotab_video, null, false, component);
    }
    public static ViewVideotabVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewVideotabVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with an exception if the view was not inflated from view_videotab_video.
        return (ViewVideotabVideoBinding)bind(component, view, R.layout.view_videotab_video);
    }
}
