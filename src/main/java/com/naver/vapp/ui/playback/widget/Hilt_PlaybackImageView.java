package com.naver.vapp.ui.playback.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.naver.vapp.base.widget.AlphaPressedImageView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for PlaybackImageView. Each constructor injects immediately after super, so injected
 * fields are ready before the subclass constructor body runs.
 */
public abstract class Hilt_PlaybackImageView extends AlphaPressedImageView implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;

    public Hilt_PlaybackImageView(Context context) {
        super(context);
        inject();
    }

    public Hilt_PlaybackImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_PlaybackImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Created on first call, because inject() runs from the constructors before any subclass state
     * exists.
     */
    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * Only valid when this instance is a PlaybackImageView. Any other subclass would fail the cast
     * inside the injector.
     */
    public void inject() {
        ((PlaybackImageView_GeneratedInjector) generatedComponent()).inject((PlaybackImageView) UnsafeCasts.unsafeCast(this));
    }
}
