package com.naver.vapp.di;

import android.content.Context;
import android.content.res.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a Configuration from the module using a Context supplied on each get.
 */
public final class AppProvidesModule_ProvideConfigurationFactory implements Factory<Configuration> {
    private final AppProvidesModule module;
    private final Provider<Context> contextProvider;

    public AppProvidesModule_ProvideConfigurationFactory(AppProvidesModule module,
                                                         Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Configuration get() {
        // A Context is fetched on every call, so each get asks the module afresh with no caching
        // here.
        return provideConfiguration(module, contextProvider.get());
    }

    public static AppProvidesModule_ProvideConfigurationFactory create(AppProvidesModule module, Provider<Context> contextProvider) {
        return new AppProvidesModule_ProvideConfigurationFactory(module, contextProvider);
    }

    public static Configuration provideConfiguration(AppProvidesModule instance, Context context) {
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching injection sites.
        return Preconditions.checkNotNull(instance.provideConfiguration(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
