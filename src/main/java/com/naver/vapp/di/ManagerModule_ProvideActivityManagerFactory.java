package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.managers.ActivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ActivityManager, created by ManagerModule from a Context.
 */
public final class ManagerModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
    private final ManagerModule module;
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvideActivityManagerFactory(ManagerModule module,
                                                       Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ActivityManager get() {
        // Context is requested per call; any scoping or reuse is decided outside this factory.
        return provideActivityManager(module, contextProvider.get());
    }

    public static ManagerModule_ProvideActivityManagerFactory create(ManagerModule module, Provider<Context> contextProvider) {
        return new ManagerModule_ProvideActivityManagerFactory(module, contextProvider);
    }

    public static ActivityManager provideActivityManager(ManagerModule instance, Context context) {
        // Guards the non-null contract: a null from the module throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(instance.provideActivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
