package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it passes the repository Provider itself, not an
 * instance.
 */
public final class ConfirmApplicationViewModel_AssistedFactory_Factory implements Factory<ConfirmApplicationViewModel_AssistedFactory> {
    private final Provider<ConfirmApplicationRepository> repositoryProvider;

    public ConfirmApplicationViewModel_AssistedFactory_Factory(Provider<ConfirmApplicationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public ConfirmApplicationViewModel_AssistedFactory get() {
        // Passing the Provider defers repository creation until a view model is actually created.
        return newInstance(this.repositoryProvider);
    }

    public static ConfirmApplicationViewModel_AssistedFactory_Factory create(Provider<ConfirmApplicationRepository> repositoryProvider) {
        return new ConfirmApplicationViewModel_AssistedFactory_Factory(repositoryProvider);
    }

    public static ConfirmApplicationViewModel_AssistedFactory newInstance(Provider<ConfirmApplicationRepository> repository) {
        return new ConfirmApplicationViewModel_AssistedFactory(repository);
    }
}
