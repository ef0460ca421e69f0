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
 * Base class for PlaybackActionIconView. Every constructor asks the view component to inject the
 * subclass's fields as soon as super returns, so fields are set before the subclass constructor
 * body runs.
 */
public abstract class Hilt_PlaybackActionIconView extends ConstraintLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;

    public Hilt_PlaybackActionIconView(Context context) {
        super(context);
        inject();
    }

    public Hilt_PlaybackActionIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @TargetApi(21)
    public Hilt_PlaybackActionIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    public Hilt_PlaybackActionIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The manager is created lazily on first use. The constructors call inject() before field
     * initializers of subclasses run, so this cannot be eager.
     */
    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // The false flag means no fragment is required; the component hangs off the view's
        // context.
        return new ViewComponentManager(this, false);
    }

    /**
     * The cast relies on this object always being a PlaybackActionIconView at runtime.
     */
    public void inject() {
        ((PlaybackActionIconView_GeneratedInjector) generatedComponent()).inject((PlaybackActionIconView) UnsafeCasts.unsafeCast(this));
    }
}
