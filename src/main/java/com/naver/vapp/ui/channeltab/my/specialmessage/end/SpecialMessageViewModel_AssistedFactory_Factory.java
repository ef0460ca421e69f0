package com.naver.vapp.ui.channeltab.my.specialmessage.end;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the assisted factory, handing it the provider itself rather than a repository instance.
 */
public final class SpecialMessageViewModel_AssistedFactory_Factory implements Factory<SpecialMessageViewModel_AssistedFactory> {
    private final Provider<SpecialMessageRepository> repositoryProvider;

    public SpecialMessageViewModel_AssistedFactory_Factory(Provider<SpecialMessageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SpecialMessageViewModel_AssistedFactory get() {
        // Passing the provider defers repository creation until a view model is built.
        return newInstance(this.repositoryProvider);
    }

    public static SpecialMessageViewModel_AssistedFactory_Factory create(Provider<SpecialMessageRepository> repositoryProvider) {
        return new SpecialMessageViewModel_AssistedFactory_Factory(repositoryProvider);
    }

    public static SpecialMessageViewModel_AssistedFactory newInstance(Provider<SpecialMessageRepository> repositoryProvider) {
        return new SpecialMessageViewModel_AssistedFactory(repositoryProvider);
    }
}
