package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.PostApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PostApis, built by NetModule from a Context.
 */
public final class NetModule_ProvidePostApisFactory implements Factory<PostApis> {
    private final NetModule module;
    private final Provider<Context> contextProvider;

    public NetModule_ProvidePostApisFactory(NetModule module,
                                            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PostApis get() {
        // Every get triggers a new module call; reuse must come from scoping outside this class.
        return providePostApis(module, contextProvider.get());
    }

    public static NetModule_ProvidePostApisFactory create(NetModule module, Provider<Context> contextProvider) {
        return new NetModule_ProvidePostApisFactory(module, contextProvider);
    }

    public static PostApis providePostApis(NetModule instance, Context context) {
        // The module must return non-null; otherwise this throws with the given message.
        return Preconditions.checkNotNull(instance.providePostApis(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
