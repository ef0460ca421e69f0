package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.ui.moment.ChannelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ChannelManager, created by ManagerModule from a Context.
 */
public final class ManagerModule_ProvideChannelManagerFactory implements Factory<ChannelManager> {
    private final ManagerModule module;
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvideChannelManagerFactory(ManagerModule module,
                                                      Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ChannelManager get() {
        // No caching here; each get delegates to the module again.
        return provideChannelManager(module, contextProvider.get());
    }

    public static ManagerModule_ProvideChannelManagerFactory create(ManagerModule module, Provider<Context> contextProvider) {
        return new ManagerModule_ProvideChannelManagerFactory(module, contextProvider);
    }

    public static ChannelManager provideChannelManager(ManagerModule instance, Context context) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideChannelManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
