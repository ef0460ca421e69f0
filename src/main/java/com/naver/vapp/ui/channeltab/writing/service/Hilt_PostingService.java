package com.naver.vapp.ui.channeltab.writing.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for {@link PostingService} that supplies the service component and performs
 * injection in {@link #onCreate()}.
 */
public abstract class Hilt_PostingService extends Service implements
        GeneratedComponentManager<Object> {
    /**
     * Guards the lazy creation in getComponentManager so that only one component manager is ever
     * built.
     */
    private final Object lock = new Object();

    private volatile ServiceComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside the lock stops two threads from both creating a manager.
     */
    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    // Injection happens within onCreate, before the service's own onCreate work.
    public void inject() {
        ((PostingService_GeneratedInjector) generatedComponent()).injectPostingService(UnsafeCasts.unsafeCast(this));
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are already set when the
     * service's own onCreate work runs.
     */
    @CallSuper
    @Override
    public void onCreate() {
        // See the comment on inject()
        inject();
        super.onCreate();
    }
}
