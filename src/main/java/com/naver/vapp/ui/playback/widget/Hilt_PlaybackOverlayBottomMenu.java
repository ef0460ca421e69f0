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
 * Base class for PlaybackOverlayBottomMenu. All four constructors inject immediately after super,
 * so dependencies exist before the subclass constructor body.
 */
public abstract class Hilt_PlaybackOverlayBottomMenu extends ConstraintLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;

    public Hilt_PlaybackOverlayBottomMenu(Context context) {
        super(context);
        inject();
    }

    public Hilt_PlaybackOverlayBottomMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @TargetApi(21)
    public Hilt_PlaybackOverlayBottomMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    public Hilt_PlaybackOverlayBottomMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Built on first access. The constructors trigger it through inject() before subclass fields
     * are initialized.
     */
    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // The false flag means the component comes from the view's context, with no
        // fragment-scoped bindings required.
        return new ViewComponentManager(this, false);
    }

    /**
     * Uses injectPlaybackOverlayBottomMenu; the name must match the entry point. The cast assumes
     * the runtime type is PlaybackOverlayBottomMenu.
     */
    public void inject() {
        ((PlaybackOverlayBottomMenu_GeneratedInjector) generatedComponent()).injectPlaybackOverlayBottomMenu((PlaybackOverlayBottomMenu) UnsafeCasts.unsafeCast(this));
    }
}
