package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for layout I3; the views are fixed at construction and there are no bindable
 * variables.
 */
public abstract class FragmentPlaybackCountEffectBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout countEffectOverlay;

    @NonNull
    public final View dim;

    @NonNull
    public final TextView effectFandom;

    @NonNull
    public final LottieAnimationView effectView;

    @NonNull
    public final ImageView fullscreenEffectOverlay;

    @NonNull
    public final LottieAnimationView fullscreenEffectView;

    /**
     * Views arrive already cast from the generated Impl; _localFieldCount is the number of
     * observable fields tracked, 0 for this layout.
     */
    public FragmentPlaybackCountEffectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout countEffectOverlay, View dim, TextView effectFandom,
        LottieAnimationView effectView, ImageView fullscreenEffectOverlay,
        LottieAnimationView fullscreenEffectView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countEffectOverlay = countEffectOverlay;
        this.dim = dim;
        this.effectFandom = effectFandom;
        this.effectView = effectView;
        this.fullscreenEffectOverlay = fullscreenEffectOverlay;
        this.fullscreenEffectView = fullscreenEffectView;
    }

    @NonNull
    public static FragmentPlaybackCountEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component, so any custom binding adapters registered there
        // apply.
        return FragmentPlaybackCountEffectBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlaybackCountEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // view itself.
        return FragmentPlaybackCountEffectBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaybackCountEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate and bind path here uses layout I3; binding a view inflated from another
        // layout fails the cast.
        return ViewDataBinding.<FragmentPlaybackCountEffectBinding>inflateInternal(inflater, com.naver.vapp.R.layout.I3, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPlaybackCountEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPlaybackCountEffectBinding>inflateInternal(inflater, com.naver.vapp.R.layout.I3, null, false, component);
    }

    public static FragmentPlaybackCountEffectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlaybackCountEffectBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view's tag resolves to layout I3.
        return (FragmentPlaybackCountEffectBinding)bind(component, view, com.naver.vapp.R.layout.I3);
    }
}
