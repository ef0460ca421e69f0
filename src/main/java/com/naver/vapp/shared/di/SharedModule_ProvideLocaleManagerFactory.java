package com.naver.vapp.shared.di;

import android.content.Context;

import com.naver.vapp.shared.api.managers.LocaleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get call resolves a context and asks the module for a new LocaleManager; this factory keeps
 * no instance between calls.
 */
public final class SharedModule_ProvideLocaleManagerFactory implements Factory<LocaleManager> {
    private final SharedModule module;

    private final Provider<Context> contextProvider;

    public SharedModule_ProvideLocaleManagerFactory(SharedModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocaleManager get() {
        return proxyProvideLocaleManager(module, contextProvider.get());
    }

    public static SharedModule_ProvideLocaleManagerFactory create(SharedModule module,
            Provider<Context> contextProvider) {
        return new SharedModule_ProvideLocaleManagerFactory(module, contextProvider);
    }

    /**
     * The module must return a non-null LocaleManager, or this throws with the message below.
     */
    public static LocaleManager proxyProvideLocaleManager(SharedModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideLocaleManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
