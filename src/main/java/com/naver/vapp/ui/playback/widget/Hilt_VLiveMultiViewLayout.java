package com.naver.vapp.ui.playback.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for VLiveMultiViewLayout, a FrameLayout. Every constructor injects right after super,
 * so fields are set before the subclass constructor body.
 */
public abstract class Hilt_VLiveMultiViewLayout extends FrameLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;

    public Hilt_VLiveMultiViewLayout(Context context) {
        super(context);
        inject();
    }

    public Hilt_VLiveMultiViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @TargetApi(21)
    public Hilt_VLiveMultiViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    public Hilt_VLiveMultiViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazily created because inject() reaches it during construction. The cached instance is
     * reused afterwards.
     */
    public final ViewComponentManager getComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public ViewComponentManager createComponentManager() {
        // The false flag builds the component from the view's context without needing a fragment.
        return new ViewComponentManager(this, false);
    }

    /**
     * The cast assumes the runtime type is VLiveMultiViewLayout.
     */
    public void inject() {
        ((VLiveMultiViewLayout_GeneratedInjector) generatedComponent()).inject((VLiveMultiViewLayout) UnsafeCasts.unsafeCast(this));
    }
}
