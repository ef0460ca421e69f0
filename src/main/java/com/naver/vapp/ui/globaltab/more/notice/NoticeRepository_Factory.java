package com.naver.vapp.ui.globaltab.more.notice;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxMco;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NoticeRepository, resolving both providers anew on every get().
 */
public final class NoticeRepository_Factory implements Factory<NoticeRepository> {
    private final Provider<RxMco> apiProvider;
    private final Provider<Context> contextProvider;

    /**
     * Argument order is context then api, which is the same order newInstance passes them to the
     * repository.
     */
    public NoticeRepository_Factory(Provider<Context> provider, Provider<RxMco> provider2) {
        this.contextProvider = provider;
        this.apiProvider = provider2;
    }

    public static NoticeRepository_Factory create(Provider<Context> provider, Provider<RxMco> provider2) {
        return new NoticeRepository_Factory(provider, provider2);
    }

    public static NoticeRepository newInstance(Context context, RxMco rxMco) {
        return new NoticeRepository(context, rxMco);
    }

    public NoticeRepository get() {
        return newInstance(this.contextProvider.get(), this.apiProvider.get());
    }
}
