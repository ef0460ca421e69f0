package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxComment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RxComment, built by NetModule from a Context.
 */
public final class NetModule_ProvideRxCommentFactory implements Factory<RxComment> {
    private final NetModule module;
    private final Provider<Context> contextProvider;

    public NetModule_ProvideRxCommentFactory(NetModule module,
                                             Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RxComment get() {
        // The Context is provided per call, and nothing is cached between calls.
        return provideRxComment(module, contextProvider.get());
    }

    public static NetModule_ProvideRxCommentFactory create(NetModule module, Provider<Context> contextProvider) {
        return new NetModule_ProvideRxCommentFactory(module, contextProvider);
    }

    public static RxComment provideRxComment(NetModule instance, Context context) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.provideRxComment(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
