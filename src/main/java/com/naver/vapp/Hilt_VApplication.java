package com.naver.vapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for the application. It builds the dependency component lazily through the component
 * manager.
 */
public abstract class Hilt_VApplication extends Application implements GeneratedComponentManager<Object> {
    // Generated instance component manager.
    private final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                // The application context module is given this Application, so the component can
                // supply the app context.
                return DaggerVApplication_HiltComponents_ApplicationC.builder()
                    .setApplicationContextModule(new ApplicationContextModule(Hilt_VApplication.this)).build();
            }
        });

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which creates the component on first use and returns that same
        // instance afterwards.
        return getComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * Subclasses overriding onCreate must call super so that injection still happens.
     */
    @Override
    @CallSuper
    public void onCreate() {
        // This is a known unsafe cast, but is safe in the only correct use case.
        ((VApplication_GeneratedInjector) generatedComponent()).injectVApplication(UnsafeCasts.<VApplication>unsafeCast(this));
        // Injection comes before super.onCreate, so injected fields are already set when the
        // subclass onCreate code runs.
        super.onCreate();
    }
}
