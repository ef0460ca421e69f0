package com.naver.vapp.shared.di;

import android.content.Context;

import com.naver.vapp.shared.manager.ChatDBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a fresh ChatDBManager on every get call; any reuse has to come from scoping outside this
 * factory.
 */
public final class SharedModule_ProvideChatDBManagerFactory implements Factory<ChatDBManager> {
    private final SharedModule module;

    private final Provider<Context> contextProvider;

    public SharedModule_ProvideChatDBManagerFactory(SharedModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ChatDBManager get() {
        // The context is fetched from its provider at each get call, not once when the factory is
        // created.
        return proxyProvideChatDBManager(module, contextProvider.get());
    }

    public static SharedModule_ProvideChatDBManagerFactory create(SharedModule module,
            Provider<Context> contextProvider) {
        return new SharedModule_ProvideChatDBManagerFactory(module, contextProvider);
    }

    /**
     * The module method must not return null; a null fails here with the message below instead of
     * surfacing later at the injection site.
     */
    public static ChatDBManager proxyProvideChatDBManager(SharedModule instance,
            Context context) {
        return Preconditions.checkNotNull(instance.provideChatDBManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
