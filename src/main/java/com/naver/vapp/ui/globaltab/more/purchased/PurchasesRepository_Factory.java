package com.naver.vapp.ui.globaltab.more.purchased;

import com.naver.vapp.base.store.RxStore;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxVhs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates PurchasesRepository, calling get() on all three providers for each instance.
 */
public final class PurchasesRepository_Factory implements Factory<PurchasesRepository> {
    private final Provider<RxContent> rxContentProvider;
    private final Provider<RxStore> rxStoreProvider;
    private final Provider<RxVhs> rxVhsProvider;

    public PurchasesRepository_Factory(Provider<RxContent> provider, Provider<RxStore> provider2, Provider<RxVhs> provider3) {
        this.rxContentProvider = provider;
        this.rxStoreProvider = provider2;
        this.rxVhsProvider = provider3;
    }

    public static PurchasesRepository_Factory create(Provider<RxContent> provider, Provider<RxStore> provider2, Provider<RxVhs> provider3) {
        return new PurchasesRepository_Factory(provider, provider2, provider3);
    }

    public static PurchasesRepository newInstance(RxContent rxContent, RxStore rxStore, RxVhs rxVhs) {
        return new PurchasesRepository(rxContent, rxStore, rxVhs);
    }

    public PurchasesRepository get() {
        // Providers are resolved in content, store, vhs order, matching the repository
        // constructor.
        return newInstance(this.rxContentProvider.get(), this.rxStoreProvider.get(), this.rxVhsProvider.get());
    }
}
