package com.naver.vapp.ui.playback.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for PlaybackOverlayView. Each constructor injects right after super, so injected
 * fields are usable from the subclass constructor body onward.
 */
public abstract class Hilt_PlaybackOverlayView extends ConstraintLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;

    public Hilt_PlaybackOverlayView(Context context) {
        super(context);
        inject();
    }

    public Hilt_PlaybackOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @TargetApi(21)
    public Hilt_PlaybackOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    public Hilt_PlaybackOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazily created on the first call, which comes from inject() during construction. The same
     * manager is returned afterwards.
     */
    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // Passing false makes the component derive from the view's context rather than from a
        // fragment.
        return new ViewComponentManager(this, false);
    }

    /**
     * Calls injectPlaybackOverlayView. The cast requires this to be a PlaybackOverlayView
     * instance.
     */
    public void inject() {
        ((PlaybackOverlayView_GeneratedInjector) generatedComponent()).injectPlaybackOverlayView((PlaybackOverlayView) UnsafeCasts.unsafeCast(this));
    }
}
