package com.naver.vapp.shared.di;

import android.content.Context;

import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates an AuthorLanguageFilterManager each time get is called, by asking SharedModule with a
 * context that is fetched lazily from its provider.
 */
public final class SharedModule_ProvideFilterLanguageManagerFactory implements Factory<AuthorLanguageFilterManager> {
    private final SharedModule module;

    private final Provider<Context> contextProvider;

    public SharedModule_ProvideFilterLanguageManagerFactory(SharedModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthorLanguageFilterManager get() {
        return proxyProvideFilterLanguageManager(module, contextProvider.get());
    }

    public static SharedModule_ProvideFilterLanguageManagerFactory create(SharedModule module,
            Provider<Context> contextProvider) {
        return new SharedModule_ProvideFilterLanguageManagerFactory(module, contextProvider);
    }

    /**
     * Static so code that holds the module and a context directly can build the manager; a null
     * result from the module throws at once.
     */
    public static AuthorLanguageFilterManager proxyProvideFilterLanguageManager(SharedModule instance,
            Context context) {
        return Preconditions.checkNotNull(instance.provideAuthorLanguageFilterManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
