package com.naver.vapp.ui.error;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that hands the RxFanship provider itself, not an instance, to the assisted
 * factory.
 */
public final class ProfileDeniedViewModel_AssistedFactory_Factory implements Factory<ProfileDeniedViewModel_AssistedFactory>
{
    private final Provider<RxFanship> apiProvider;
    
    public ProfileDeniedViewModel_AssistedFactory_Factory(final Provider<RxFanship> apiProvider) {
        this.apiProvider = apiProvider;
    }
    
    public static ProfileDeniedViewModel_AssistedFactory_Factory create(final Provider<RxFanship> provider) {
        return new ProfileDeniedViewModel_AssistedFactory_Factory(provider);
    }
    
    public static ProfileDeniedViewModel_AssistedFactory newInstance(final Provider<RxFanship> provider) {
        return new ProfileDeniedViewModel_AssistedFactory(provider);
    }
    
    @Override
    public ProfileDeniedViewModel_AssistedFactory get() {
        // A new assisted factory on every get(); RxFanship is resolved only later, inside
        // create().
        return newInstance(this.apiProvider);
    }
}
