package com.naver.vapp.shared.di;

import android.content.Context;

import com.naver.vapp.shared.api.managers.InitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates each get call to the module's provideInitManager; this factory adds no caching of its
 * own.
 */
public final class SharedModule_ProvideInitManagerFactory implements Factory<InitManager> {
    private final SharedModule module;

    private final Provider<Context> contextProvider;

    public SharedModule_ProvideInitManagerFactory(SharedModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public InitManager get() {
        return proxyProvideInitManager(module, contextProvider.get());
    }

    public static SharedModule_ProvideInitManagerFactory create(SharedModule module,
            Provider<Context> contextProvider) {
        return new SharedModule_ProvideInitManagerFactory(module, contextProvider);
    }

    /**
     * A null InitManager from the module is turned into an immediate failure carrying the message
     * below.
     */
    public static InitManager proxyProvideInitManager(SharedModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideInitManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
