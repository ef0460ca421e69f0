package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.playback.component.VideoListFragment;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.VideoImageView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Binding for the view_playback_playlist_video layout, one row of a playback playlist. The view
 * fields are fixed at construction, while the fragment and view model variables can be set and
 * replaced at any time.
 */
public abstract class ViewPlaybackPlaylistVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView playTimeView;
    @NonNull
    public final VideoImageView thumbnailView;
    @NonNull
    public final BadgeView badgeView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final FrameLayout saleMessageLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final WatchedProgressView progressView;
    /**
     * Read by the click handler, so a row with no fragment set ignores taps.
     */
    @Bindable
    protected VideoListFragment mFragment;
    @Bindable
    protected VideoListFragment.PlaylistViewModel mViewModel;

    /**
     * The view arguments come from the layout's mapped bindings array, each taken from its own
     * slot, so their order here has to match the constructor call in the subclass.
     */
    protected ViewPlaybackPlaylistVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView playTimeView, VideoImageView thumbnailView, BadgeView badgeView, TextView priceView, FrameLayout saleMessageLayout, TextView titleView, WatchedProgressView progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playTimeView = playTimeView;
        this.thumbnailView = thumbnailView;
        this.badgeView = badgeView;
        this.priceView = priceView;
        this.saleMessageLayout = saleMessageLayout;
        this.titleView = titleView;
        this.progressView = progressView;
    }

    /**
     * Implementations mark the binding dirty and request a rebind instead of updating views
     * straight away.
     */
    public abstract void setFragment(@Nullable VideoListFragment fragment);

    @Nullable
    public VideoListFragment getFragment() {
        return mFragment;
    }

    /**
     * A null model is accepted; the next rebind then clears texts and falls back to default
     * values.
     */
    public abstract void setViewModel(@Nullable VideoListFragment.PlaylistViewModel viewModel);

    @Nullable
    public VideoListFragment.PlaylistViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewPlaybackPlaylistVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewPlaybackPlaylistVideoBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a null parent together with attachToParent true leaves nothing to attach to, so
     * callers should keep the two consistent.
     */
    @NonNull
    @Deprecated
    public static ViewPlaybackPlaylistVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
        return ((ViewPlaybackPlaylistVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_playback_playlist_video, parent, attachToParent, _bindingComponent));
    }

    @NonNull
    public static ViewPlaybackPlaylistVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewPlaybackPlaylistVideoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPlaybackPlaylistVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ((ViewPlaybackPlaylistVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_playback_playlist_video, null, false, _bindingComponent));
    }

    /**
     * Expects a view inflated from view_playback_playlist_video; the cast below fails if it came
     * from another layout.
     */
    public static ViewPlaybackPlaylistVideoBinding bind(@NonNull View view) {
        return ViewPlaybackPlaylistVideoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlaybackPlaylistVideoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ViewPlaybackPlaylistVideoBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.view_playback_playlist_video);
    }
}
