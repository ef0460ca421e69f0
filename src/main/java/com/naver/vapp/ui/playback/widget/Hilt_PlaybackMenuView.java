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
 * Base class for PlaybackMenuView. Injection runs in every constructor right after super, so
 * injected fields are set before subclass constructor code runs.
 */
public abstract class Hilt_PlaybackMenuView extends ConstraintLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;

    public Hilt_PlaybackMenuView(Context context) {
        super(context);
        inject();
    }

    public Hilt_PlaybackMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @TargetApi(21)
    public Hilt_PlaybackMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    public Hilt_PlaybackMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazy creation. The first caller is inject() from a constructor, and later calls reuse the
     * same manager.
     */
    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // Passing false builds the component from the view's context without requiring a hosting
        // fragment.
        return new ViewComponentManager(this, false);
    }

    /**
     * The injector method here is injectPlaybackMenuView, not inject. It must match the generated
     * entry point interface.
     */
    public void inject() {
        ((PlaybackMenuView_GeneratedInjector) generatedComponent()).injectPlaybackMenuView((PlaybackMenuView) UnsafeCasts.unsafeCast(this));
    }
}
