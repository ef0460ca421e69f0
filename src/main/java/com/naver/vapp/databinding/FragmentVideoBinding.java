package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.naver.zentemex.ui.ZenteMexView;
import com.naver.zentemex.ui.component.advertise.AdBreakLayout;
import com.naver.zentemex.ui.component.advertise.AdLayout;
import com.naver.zentemex.video.VideoView;
import com.naver.vapp.R;
import com.naver.vapp.ui.playback.component.PlaybackVideoViewModel;
import com.naver.vapp.ui.playback.widget.DimLayout;
import com.naver.vapp.ui.playback.widget.VLiveMultiViewLayout;

/**
 * Base type for the video layout's binding. It holds the player, ad, overlay and stub views plus
 * the view model variable.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final AdBreakLayout adBreakLayout;

    @NonNull
    public final AdLayout adLayout;

    @NonNull
    public final VLiveMultiViewLayout multiViewLayout;

    @NonNull
    public final DimLayout overlayFrame;

    @NonNull
    public final ZenteMexView playerView;

    @NonNull
    public final View playbackBlackBackground;

    /**
     * These stubs are wrapped in proxies. The binding behind each one exists only after its stub
     * is inflated, so getBinding can return null.
     */
    @NonNull
    public final ViewStubProxy playbackCastStub;

    @NonNull
    public final ViewStubProxy playbackDebugStub;

    @NonNull
    public final ImageView shutter;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final VideoView videoView;

    /**
     * Only the subclass setter writes this field. It stays null until a view model is set.
     */
    @Bindable
    public PlaybackVideoViewModel mViewModel;

    public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AdBreakLayout adBreakLayout, AdLayout adLayout, VLiveMultiViewLayout multiViewLayout,
            DimLayout overlayFrame, ZenteMexView playerView, View playbackBlackBackground,
            ViewStubProxy playbackCastStub, ViewStubProxy playbackDebugStub, ImageView shutter,
            TextView subtitleView, FrameLayout videoContainer, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBreakLayout = adBreakLayout;
        this.adLayout = adLayout;
        this.multiViewLayout = multiViewLayout;
        this.overlayFrame = overlayFrame;
        this.playerView = playerView;
        this.playbackBlackBackground = playbackBlackBackground;
        // The constructor parameters playbackCastStub and playbackDebugStub are stored under the
        // shorter field names castStub and debugStub.
        this.playbackCastStub = playbackCastStub;
        this.playbackDebugStub = playbackDebugStub;
        this.shutter = shutter;
        this.subtitleView = subtitleView;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    public abstract void setViewModel(@Nullable PlaybackVideoViewModel viewModel);
    @Nullable
    public PlaybackVideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // All overloads use R.layout.H4. The views cast in the subclass depend on that layout's
        // structure.
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.H4, null, false, component);
    }

    public static FragmentVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree inflated from this layout rather than inflating a new one.
        return (FragmentVideoBinding)bind(component, view, R.layout.H4);
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.H4, root, attachToRoot, component);
    }
}
