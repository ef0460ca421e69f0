package com.naver.vapp.ui.channeltab.my;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the assisted factory; it hands over the Provider so repositories are created lazily.
 */
public final class ChannelMyViewModel_AssistedFactory_Factory implements Factory<ChannelMyViewModel_AssistedFactory> {
    private final Provider<ChannelMyRepository> repositoryProvider;

    public ChannelMyViewModel_AssistedFactory_Factory(Provider<ChannelMyRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public ChannelMyViewModel_AssistedFactory get() {
        return newInstance(this.repositoryProvider);
    }

    public static ChannelMyViewModel_AssistedFactory_Factory create(Provider<ChannelMyRepository> repositoryProvider) {
        return new ChannelMyViewModel_AssistedFactory_Factory(repositoryProvider);
    }

    /**
     * Static helper shared by get() and components with the provider at hand.
     */
    public static ChannelMyViewModel_AssistedFactory newInstance(Provider<ChannelMyRepository> repository) {
        return new ChannelMyViewModel_AssistedFactory(repository);
    }
}
