package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands the same provider to the assisted factory unresolved, so the repository is only built when
 * a view model is created.
 */
public final class WelcomeKitViewModel_AssistedFactory_Factory implements Factory<WelcomeKitViewModel_AssistedFactory> {
    private final Provider<WelcomeKitRepository> repositoryProvider;

    public WelcomeKitViewModel_AssistedFactory_Factory(Provider<WelcomeKitRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static WelcomeKitViewModel_AssistedFactory_Factory create(Provider<WelcomeKitRepository> repositoryProvider) {
        return new WelcomeKitViewModel_AssistedFactory_Factory(repositoryProvider);
    }

    /**
     * Passes the provider itself rather than a repository instance.
     */
    public static WelcomeKitViewModel_AssistedFactory newInstance(Provider<WelcomeKitRepository> repository) {
        return new WelcomeKitViewModel_AssistedFactory(repository);
    }

    @Override
    public WelcomeKitViewModel_AssistedFactory get() {
        return newInstance(this.repositoryProvider);
    }
}
