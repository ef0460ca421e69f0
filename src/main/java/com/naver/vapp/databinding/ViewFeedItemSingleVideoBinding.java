package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.naver.vapp.model.vfan.post.Video;

/**
 * Binding for the single-video feed item layout R.layout.Yf; playButton and thumbnailImageView are
 * the only views exposed, and mVideo is the one bindable variable.
 */
public abstract class ViewFeedItemSingleVideoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout playButton;
    @NonNull
    public final UrlImageView videoView;
    @Bindable
    public Video mVideo;

    /**
     * The two views are passed in already resolved from the inflated layout; this class only
     * stores them, so the caller decides which bound slot each comes from.
     */
    public ViewFeedItemSingleVideoBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout playButton, UrlImageView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.videoView = videoView;
    }

    public abstract void setVideo(@Nullable Video video);

    /**
     * Without a parent, layout params from the root tag are not applied; prefer the overload that
     * takes a parent and attachToRoot.
     */
    @Deprecated
    @NonNull
    public static ViewFeedItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewFeedItemSingleVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Yf, (ViewGroup) null, false, component);
    }

    /**
     * Uses the app-wide default binding component, so custom binding adapters set through
     * DataBindingUtil apply here too.
     */
    public static ViewFeedItemSingleVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFeedItemSingleVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.Yf; binding a view from another
        // layout gives a binding of another type.
        return (ViewFeedItemSingleVideoBinding) ViewDataBinding.bind(component, view, R.layout.Yf);
    }

    @NonNull
    public static ViewFeedItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewFeedItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewFeedItemSingleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewFeedItemSingleVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Yf, root, attachToRoot, component);
    }

    @Nullable
    public Video getVideo() {
        return this.mVideo;
    }
}
