package com.naver.vapp.ui.globaltab.more.mymoment.repository;

import com.naver.vapp.shared.api.service.RxContentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new MyMomentRepository from the RxContentCompat provider each time
 * get is called.
 */
public final class MyMomentRepository_Factory implements Factory<MyMomentRepository> {
    private final Provider<RxContentCompat> apiProvider;

    public MyMomentRepository_Factory(Provider<RxContentCompat> provider) {
        apiProvider = provider;
    }

    @Override
    public MyMomentRepository get() {
        // Resolves the API dependency when get is called, not when the factory is constructed.
        return newInstance(apiProvider.get());
    }

    public static MyMomentRepository_Factory create(Provider<RxContentCompat> provider) {
        return new MyMomentRepository_Factory(provider);
    }

    public static MyMomentRepository newInstance(RxContentCompat rxContentCompat) {
        return new MyMomentRepository(rxContentCompat);
    }
}
