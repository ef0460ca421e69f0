package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.manager.StickManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for StickManager, created by ManagerModule from a Context.
 */
public final class ManagerModule_ProvideStickManagerFactory implements Factory<StickManager> {
    private final ManagerModule module;
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvideStickManagerFactory(ManagerModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public StickManager get() {
        // Delegates to the static helper so both paths apply the same null check.
        return provideStickManager(module, contextProvider.get());
    }

    public static ManagerModule_ProvideStickManagerFactory create(ManagerModule module, Provider<Context> contextProvider) {
        return new ManagerModule_ProvideStickManagerFactory(module, contextProvider);
    }

    public static StickManager provideStickManager(ManagerModule instance, Context context) {
        // Null from the module throws NullPointerException with the fixed message.
        return Preconditions.checkNotNull(instance.provideStickManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
