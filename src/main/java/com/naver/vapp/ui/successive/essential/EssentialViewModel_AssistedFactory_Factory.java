package com.naver.vapp.ui.successive.essential;

import com.naver.vapp.ui.globaltab.more.store.AgreementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that wraps the repository provider into a new assisted factory on every get call.
 */
public final class EssentialViewModel_AssistedFactory_Factory implements Factory<EssentialViewModel_AssistedFactory> {
    private final Provider<AgreementRepository> repositoryProvider;

    public EssentialViewModel_AssistedFactory_Factory(Provider<AgreementRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public EssentialViewModel_AssistedFactory get() {
        return newInstance(repositoryProvider);
    }

    /**
     * Static entry point used by generated graphs; it only stores the provider.
     */
    public static EssentialViewModel_AssistedFactory_Factory create(
            Provider<AgreementRepository> repositoryProvider) {
        return new EssentialViewModel_AssistedFactory_Factory(repositoryProvider);
    }

    public static EssentialViewModel_AssistedFactory newInstance(
            Provider<AgreementRepository> repositoryProvider) {
        return new EssentialViewModel_AssistedFactory(repositoryProvider);
    }
}
