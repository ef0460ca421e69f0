package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.account.BookmarkFragment;
import tv.vlive.ui.viewmodel.VideoViewModel;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Base binding for a bookmarked-video row. It exposes the image view, the progress view and a
 * nested default-video binding.
 */
public abstract class ViewBookmarkVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final IncludeDefaultVideo13877Binding defaultVideoBinding;
    @NonNull
    public final WatchedProgressView progressView;
    // variables
    @Bindable
    protected BookmarkFragment mFragment;
    @Bindable
    protected VideoViewModel mViewModel;

    /**
     * The subclass passes in the views it finds, in the order declared. Passing them out of order
     * would store the wrong references.
     */
    protected ViewBookmarkVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , IncludeDefaultVideo13877Binding defaultVideoBinding
        , WatchedProgressView progressView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.defaultVideoBinding = defaultVideoBinding;
        // Registers the child so that pending-binding checks and rebinds also cover the included
        // layout.
        setContainedBinding(this.defaultVideoBinding);
        this.progressView = progressView;
    }
    /**
     * The fragment and viewModel setters are separate. Each is bound independently and either may
     * be null.
     */
    public abstract void setFragment(@Nullable BookmarkFragment Fragment);
    @Nullable
    public BookmarkFragment getFragment() {
        return mFragment;
    }
    public abstract void setViewModel(@Nullable VideoViewModel ViewModel);
    @Nullable
    public VideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewBookmarkVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBookmarkVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object component) {
        // The view is added to root only when attachToRoot is true. Otherwise root supplies only
        // the layout params.
        return (ViewBookmarkVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_bookmark_video, root,
attachToRoot, component);
    }
    @NonNull
    public static ViewBookmarkVideoBinding inflate(@NonNull LayoutInflater inflater){
        // Inflates without a parent, so the row is returned detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBookmarkVideoBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        return (ViewBookmarkVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_bookmark_video, null, false,
component);
    }
    public static ViewBookmarkVideoBinding bind(@NonNull View view){
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewBookmarkVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_bookmark_video, otherwise the cast fails.
        return (ViewBookmarkVideoBinding)bind(component, view, R.layout.view_bookmark_video);
    }
}
