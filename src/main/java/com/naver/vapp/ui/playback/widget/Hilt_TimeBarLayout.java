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
 * Base class for TimeBarLayout. Injection happens in all constructors right after super, before
 * the subclass constructor body.
 */
public abstract class Hilt_TimeBarLayout extends ConstraintLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;

    public Hilt_TimeBarLayout(Context context) {
        super(context);
        inject();
    }

    public Hilt_TimeBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @TargetApi(21)
    public Hilt_TimeBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    public Hilt_TimeBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Built on first access from inject() during construction, then reused for later
     * generatedComponent() calls.
     */
    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // Passing false resolves the component from the view's context rather than a fragment.
        return new ViewComponentManager(this, false);
    }

    /**
     * Calls injectTimeBarLayout. The cast is valid only when this object is a TimeBarLayout.
     */
    public void inject() {
        ((TimeBarLayout_GeneratedInjector) generatedComponent()).injectTimeBarLayout((TimeBarLayout) UnsafeCasts.unsafeCast(this));
    }
}
