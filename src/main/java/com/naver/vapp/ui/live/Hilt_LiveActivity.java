package com.naver.vapp.ui.live;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for LiveActivity; it owns the activity component and performs field injection before
 * the superclass onCreate runs.
 */
public abstract class Hilt_LiveActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public Hilt_LiveActivity() {
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field plus the lock make sure only one
     * ActivityComponentManager is ever created, even if several threads call this at once.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Subclasses may override this to supply a different manager; it is called at most once per
     * instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        ((LiveActivity_GeneratedInjector) generatedComponent()).inject((LiveActivity) UnsafeCasts.unsafeCast(this));
    }

    /**
     * Uses the Hilt activity factory when one exists and falls back to the framework default when
     * it returns null.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        // Injection must happen before super.onCreate, because restoring fragments there may
        // already read injected fields such as navigator.
        inject();
        super.onCreate(bundle);
    }

    public Hilt_LiveActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
