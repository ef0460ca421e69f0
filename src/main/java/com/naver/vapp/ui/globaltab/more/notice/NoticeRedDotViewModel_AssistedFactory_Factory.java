package com.naver.vapp.ui.globaltab.more.notice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory. It hands the provider itself through, not a resolved
 * Context.
 */
public final class NoticeRedDotViewModel_AssistedFactory_Factory implements Factory<NoticeRedDotViewModel_AssistedFactory> {
    private final Provider<Context> contextProvider;

    public NoticeRedDotViewModel_AssistedFactory_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static NoticeRedDotViewModel_AssistedFactory_Factory create(Provider<Context> provider) {
        return new NoticeRedDotViewModel_AssistedFactory_Factory(provider);
    }

    public static NoticeRedDotViewModel_AssistedFactory newInstance(Provider<Context> provider) {
        return new NoticeRedDotViewModel_AssistedFactory(provider);
    }

    public NoticeRedDotViewModel_AssistedFactory get() {
        return newInstance(this.contextProvider);
    }
}
