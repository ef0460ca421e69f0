package com.naver.vapp.ui.channeltab.schedule;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a schedule repository from the API provider on every get(), with no caching.
 */
public final class ScheduleRepository_Factory implements Factory<ScheduleRepository> {
    private final Provider<RxFanship> apiProvider;

    public ScheduleRepository_Factory(Provider<RxFanship> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ScheduleRepository get() {
        // The API is taken from the provider each time a repository is built.
        return newInstance(this.apiProvider.get());
    }

    public static ScheduleRepository_Factory create(Provider<RxFanship> apiProvider) {
        return new ScheduleRepository_Factory(apiProvider);
    }

    public static ScheduleRepository newInstance(RxFanship rxFanship) {
        return new ScheduleRepository(rxFanship);
    }
}
