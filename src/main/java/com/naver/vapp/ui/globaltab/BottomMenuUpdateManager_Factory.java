package com.naver.vapp.ui.globaltab;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new BottomMenuUpdateManager on each get() unless a scope caches it.
 */
public final class BottomMenuUpdateManager_Factory implements Factory<BottomMenuUpdateManager>
{
    private final Provider<RxFanship> apiProvider;
    
    public BottomMenuUpdateManager_Factory(final Provider<RxFanship> apiProvider) {
        this.apiProvider = apiProvider;
    }
    
    public static BottomMenuUpdateManager_Factory create(final Provider<RxFanship> provider) {
        return new BottomMenuUpdateManager_Factory(provider);
    }
    
    public static BottomMenuUpdateManager newInstance(final RxFanship rxFanship) {
        return new BottomMenuUpdateManager(rxFanship);
    }
    
    @Override
    public BottomMenuUpdateManager get() {
        return newInstance(this.apiProvider.get());
    }
}
