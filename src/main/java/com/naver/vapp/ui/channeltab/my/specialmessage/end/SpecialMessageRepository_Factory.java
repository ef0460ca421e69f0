package com.naver.vapp.ui.channeltab.my.specialmessage.end;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a repository from the API provider on every get(); it caches nothing itself.
 */
public final class SpecialMessageRepository_Factory implements Factory<SpecialMessageRepository> {
    private final Provider<RxFanship> apiProvider;

    public SpecialMessageRepository_Factory(Provider<RxFanship> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public SpecialMessageRepository get() {
        // The API is fetched at build time, not held lazily by the repository.
        return newInstance(this.apiProvider.get());
    }

    public static SpecialMessageRepository_Factory create(Provider<RxFanship> apiProvider) {
        return new SpecialMessageRepository_Factory(apiProvider);
    }

    public static SpecialMessageRepository newInstance(RxFanship rxFanship) {
        return new SpecialMessageRepository(rxFanship);
    }
}
