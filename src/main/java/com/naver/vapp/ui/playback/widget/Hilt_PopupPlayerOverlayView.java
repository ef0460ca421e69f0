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
 * Base class for PopupPlayerOverlayView. Every constructor path injects after super, so
 * dependencies are set before the subclass constructor body runs.
 */
public abstract class Hilt_PopupPlayerOverlayView extends ConstraintLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;

    public Hilt_PopupPlayerOverlayView(Context context) {
        super(context);
        inject();
    }

    public Hilt_PopupPlayerOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @TargetApi(21)
    public Hilt_PopupPlayerOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    public Hilt_PopupPlayerOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazy creation, because the first use happens inside the constructors via inject(). Later
     * calls get the cached manager.
     */
    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // The false flag ties the component to the view's context, without a fragment requirement.
        return new ViewComponentManager(this, false);
    }

    /**
     * Calls injectPopupPlayerOverlayView. The cast assumes the runtime class is
     * PopupPlayerOverlayView.
     */
    public void inject() {
        ((PopupPlayerOverlayView_GeneratedInjector) generatedComponent()).injectPopupPlayerOverlayView((PopupPlayerOverlayView) UnsafeCasts.unsafeCast(this));
    }
}
