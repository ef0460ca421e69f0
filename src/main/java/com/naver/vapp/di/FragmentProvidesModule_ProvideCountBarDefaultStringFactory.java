package com.naver.vapp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory providing the default count bar string, built by the module from a Context.
 */
public final class FragmentProvidesModule_ProvideCountBarDefaultStringFactory
        implements Factory<String> {
    private final FragmentProvidesModule module;
    private final Provider<Context> contextProvider;

    public FragmentProvidesModule_ProvideCountBarDefaultStringFactory(
            FragmentProvidesModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        // No caching: each get calls the module with a freshly provided Context.
        return provideCountBarDefaultString(module, contextProvider.get());
    }

    public static FragmentProvidesModule_ProvideCountBarDefaultStringFactory create(
            FragmentProvidesModule module, Provider<Context> contextProvider) {
        return new FragmentProvidesModule_ProvideCountBarDefaultStringFactory(
                module, contextProvider);
    }

    public static String provideCountBarDefaultString(
            FragmentProvidesModule instance, Context context) {
        // The module must not return null; if it does, this throws with the given message.
        return Preconditions.checkNotNull(
                instance.provideCountBarDefaultString(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
