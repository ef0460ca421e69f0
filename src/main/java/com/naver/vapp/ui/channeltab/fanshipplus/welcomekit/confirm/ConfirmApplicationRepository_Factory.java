package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm;

import com.naver.vapp.base.store.Market;
import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ConfirmApplicationRepository; each get() builds a new repository from the
 * current api and market providers.
 */
public final class ConfirmApplicationRepository_Factory implements Factory<ConfirmApplicationRepository> {
    private final Provider<RxContent> api;
    private final Provider<Market> market;

    public ConfirmApplicationRepository_Factory(Provider<RxContent> apiProvider, Provider<Market> marketProvider) {
        this.api = apiProvider;
        this.market = marketProvider;
    }

    @Override // javax.inject.Provider
    public ConfirmApplicationRepository get() {
        // Providers are resolved on every call, so scoping is decided by the providers, not by
        // this factory.
        return newInstance(this.api.get(), this.market.get());
    }

    public static ConfirmApplicationRepository_Factory create(Provider<RxContent> apiProvider, Provider<Market> marketProvider) {
        return new ConfirmApplicationRepository_Factory(apiProvider, marketProvider);
    }

    /**
     * Static constructor helper shared by get() and by generated components that hold the
     * dependencies directly.
     */
    public static ConfirmApplicationRepository newInstance(RxContent api, Market market) {
        return new ConfirmApplicationRepository(api, market);
    }
}
