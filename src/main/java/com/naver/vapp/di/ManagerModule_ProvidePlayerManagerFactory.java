package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.base.playback.PlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PlayerManager, created by ManagerModule from a Context.
 */
public final class ManagerModule_ProvidePlayerManagerFactory implements Factory<PlayerManager> {
    private final ManagerModule module;
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvidePlayerManagerFactory(ManagerModule module,
                                                     Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PlayerManager get() {
        // Each call asks the module anew; whether one shared instance results depends on the
        // module or scoping.
        return providePlayerManager(module, contextProvider.get());
    }

    public static ManagerModule_ProvidePlayerManagerFactory create(ManagerModule module, Provider<Context> contextProvider) {
        return new ManagerModule_ProvidePlayerManagerFactory(module, contextProvider);
    }

    public static PlayerManager providePlayerManager(ManagerModule instance, Context context) {
        // A null result from the module throws here rather than being injected.
        return Preconditions.checkNotNull(instance.providePlayerManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
