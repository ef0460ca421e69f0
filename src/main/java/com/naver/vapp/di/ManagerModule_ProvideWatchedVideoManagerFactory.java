package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.manager.WatchedVideoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for WatchedVideoManager, created by ManagerModule from a Context.
 */
public final class ManagerModule_ProvideWatchedVideoManagerFactory implements Factory<WatchedVideoManager> {
    private final ManagerModule module;
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvideWatchedVideoManagerFactory(ManagerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WatchedVideoManager get() {
        // Each get fetches a Context and calls the module; this factory caches nothing.
        return provideWatchedVideoManager(module, contextProvider.get());
    }

    public static ManagerModule_ProvideWatchedVideoManagerFactory create(ManagerModule module, Provider<Context> contextProvider) {
        return new ManagerModule_ProvideWatchedVideoManagerFactory(module, contextProvider);
    }

    public static WatchedVideoManager provideWatchedVideoManager(ManagerModule instance, Context context) {
        // A null manager from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNull(instance.provideWatchedVideoManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
