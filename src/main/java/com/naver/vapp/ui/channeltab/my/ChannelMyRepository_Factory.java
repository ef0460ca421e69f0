package com.naver.vapp.ui.channeltab.my;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChannelMyRepository; builds a new repository per get() from the RxFanship
 * provider.
 */
public final class ChannelMyRepository_Factory implements Factory<ChannelMyRepository> {
    private final Provider<RxFanship> apiProvider;

    public ChannelMyRepository_Factory(Provider<RxFanship> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override // javax.inject.Provider
    public ChannelMyRepository get() {
        return newInstance(this.apiProvider.get());
    }

    public static ChannelMyRepository_Factory create(Provider<RxFanship> apiProvider) {
        return new ChannelMyRepository_Factory(apiProvider);
    }

    /**
     * Static helper used by get() and by components holding an RxFanship directly.
     */
    public static ChannelMyRepository newInstance(RxFanship api) {
        return new ChannelMyRepository(api);
    }
}
