package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.playback.thumbnailseek.PlaybackTimeBar;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel;

/**
 * Base binding for the playback time bar, holding the durations, preview text and seek bar bound
 * to a PlaybackOverlayViewModel.
 */
public abstract class ViewPlaybackTimeBarBinding extends ViewDataBinding {

    @Bindable
    public PlaybackOverlayViewModel mViewModel;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView playedDuration;

    @NonNull
    public final TextView textPreview;

    @NonNull
    public final PlaybackTimeBar timeBar;

    /**
     * The implementation decides the local field count and must pass views in this order.
     */
    public ViewPlaybackTimeBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView duration,
            TextView playedDuration, TextView textPreview, PlaybackTimeBar timeBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.duration = duration;
        this.playedDuration = playedDuration;
        this.textPreview = textPreview;
        this.timeBar = timeBar;
    }

    public abstract void setViewModel(@Nullable PlaybackOverlayViewModel viewModel);

    @Nullable
    public PlaybackOverlayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewPlaybackTimeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlaybackTimeBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Layout R.layout.qh is the one this binding is generated for; another layout fails the
        // cast.
        return ((ViewPlaybackTimeBarBinding) ViewDataBinding.<ViewPlaybackTimeBarBinding>inflateInternal(inflater, R.layout.qh, root, attachToRoot, component));
    }

    @NonNull
    public static ViewPlaybackTimeBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlaybackTimeBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((ViewPlaybackTimeBarBinding) ViewDataBinding.<ViewPlaybackTimeBarBinding>inflateInternal(inflater, R.layout.qh, null, false, component));
    }

    public static ViewPlaybackTimeBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlaybackTimeBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding a view not inflated from R.layout.qh fails in the binding lookup.
        return (ViewPlaybackTimeBarBinding)bind(component, view, R.layout.qh);
    }
}
