package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.uke.VideoViewModel;
import tv.vlive.ui.widget.RatioFrameLayout;
import tv.vlive.ui.widget.StableFlexboxLayout;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Base binding for the view_video_fanship layout. It keeps final references to the views that have
 * ids and holds the two bindable variables, fanshipEnabled and viewModel.
 */
public abstract class ViewVideoFanshipBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView viewCountText;
    @NonNull
    public final StableFlexboxLayout tagLayout;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RatioFrameLayout videoFrameLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final WatchedProgressView progressView;

    // variables
    @Bindable
    protected boolean mFanshipEnabled;
    @Bindable
    protected VideoViewModel mViewModel;

    /**
     * The _localFieldCount value is the number of observables the subclass tracks. The views
     * arrive already resolved, and all of them are non-null.
     */
    protected ViewVideoFanshipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView viewCountText
        , StableFlexboxLayout tagLayout
        , TextView likeCountText
        , TextView durationText
        , LinearLayout infoLayout
        , RatioFrameLayout videoFrameLayout
        , FrameLayout contentFrame
        , ImageView badgeImage
        , TextView titleText
        , TextView dateText
        , WatchedProgressView progressView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewCountText = viewCountText;
        this.tagLayout = tagLayout;
        this.likeCountText = likeCountText;
        this.durationText = durationText;
        this.infoLayout = infoLayout;
        this.videoFrameLayout = videoFrameLayout;
        this.contentFrame = contentFrame;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.progressView = progressView;
    }

    /**
     * The subclass implementation is expected to record the value, mark it dirty and request a
     * rebind. The getter returns only the stored field.
     */
    public abstract void setFanshipEnabled(boolean fanshipEnabled);
    public boolean isFanshipEnabled() {
        return mFanshipEnabled;
    }

    /**
     * The view model may be null. The getter returns whatever was last stored, which can be null.
     */
    public abstract void setViewModel(@Nullable VideoViewModel VideoViewModel);
    @Nullable
    public VideoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates using the default DataBindingComponent. When attachToRoot is true, the inflated
     * view is added to root.
     */
    @NonNull
    public static ViewVideoFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVideoFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewVideoFanshipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_video_fanship, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewVideoFanshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVideoFanshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so layout params from a parent are not applied.
        return (ViewVideoFanshipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_video_fanship, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated from view_video_fanship. The layout id is checked
     * during bind.
     */
    public static ViewVideoFanshipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewVideoFanshipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewVideoFanshipBinding)bind(bindingComponent, view, R.layout.view_video_fanship);
    }

}
