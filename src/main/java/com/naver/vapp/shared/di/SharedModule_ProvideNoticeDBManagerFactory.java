package com.naver.vapp.shared.di;

import android.content.Context;

import com.naver.vapp.shared.manager.NoticesDBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class name says NoticeDBManager while the module method is provideNoticesDBManager; both
 * names have to stay in step with the module.
 */
public final class SharedModule_ProvideNoticeDBManagerFactory implements Factory<NoticesDBManager> {
    private final SharedModule module;

    private final Provider<Context> contextProvider;

    public SharedModule_ProvideNoticeDBManagerFactory(SharedModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NoticesDBManager get() {
        return proxyProvideNoticesDBManager(module, contextProvider.get());
    }

    public static SharedModule_ProvideNoticeDBManagerFactory create(SharedModule module,
            Provider<Context> contextProvider) {
        return new SharedModule_ProvideNoticeDBManagerFactory(module, contextProvider);
    }

    /**
     * A null from the module throws here instead of being injected.
     */
    public static NoticesDBManager proxyProvideNoticesDBManager(SharedModule instance,
            Context context) {
        return Preconditions.checkNotNull(instance.provideNoticesDBManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
