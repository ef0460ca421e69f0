package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.base.reallightstick.RealLightStickManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RealLightStickManager, created by ManagerModule from a Context.
 */
public final class ManagerModule_ProvideRealLightStickManagerFactory implements Factory<RealLightStickManager> {
    private final ManagerModule module;
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvideRealLightStickManagerFactory(ManagerModule module,
                                                             Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RealLightStickManager get() {
        // Context comes from its provider on each get, and the module call is repeated every time.
        return provideRealLightStickManager(module, contextProvider.get());
    }

    public static ManagerModule_ProvideRealLightStickManagerFactory create(ManagerModule module, Provider<Context> contextProvider) {
        return new ManagerModule_ProvideRealLightStickManagerFactory(module, contextProvider);
    }

    public static RealLightStickManager provideRealLightStickManager(ManagerModule instance, Context context) {
        // Enforces that the module never hands out null; otherwise throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(instance.provideRealLightStickManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
