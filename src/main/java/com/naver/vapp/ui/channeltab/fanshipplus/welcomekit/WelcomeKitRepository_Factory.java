package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new repository on every get(), taking the api from the provider at that moment.
 */
public final class WelcomeKitRepository_Factory implements Factory<WelcomeKitRepository> {
    private final Provider<RxContent> apiProvider;

    public WelcomeKitRepository_Factory(Provider<RxContent> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static WelcomeKitRepository_Factory create(Provider<RxContent> apiProvider) {
        return new WelcomeKitRepository_Factory(apiProvider);
    }

    /**
     * Lets callers build a repository directly without a provider.
     */
    public static WelcomeKitRepository newInstance(RxContent api) {
        return new WelcomeKitRepository(api);
    }

    @Override
    public WelcomeKitRepository get() {
        return newInstance(this.apiProvider.get());
    }
}
