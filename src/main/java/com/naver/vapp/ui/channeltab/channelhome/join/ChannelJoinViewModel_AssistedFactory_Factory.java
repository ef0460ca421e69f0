package com.naver.vapp.ui.channeltab.channelhome.join;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the provider itself rather than a resolved repository, so resolution waits until each
 * ViewModel is created.
 */
public final class ChannelJoinViewModel_AssistedFactory_Factory implements Factory<ChannelJoinViewModel_AssistedFactory> {
  private final Provider<ChannelJoinRepository> repositoryProvider;

  public ChannelJoinViewModel_AssistedFactory_Factory(
      Provider<ChannelJoinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChannelJoinViewModel_AssistedFactory get() {
    // The provider is handed over unresolved; calling get here would fix one repository for every
    // ViewModel this assisted factory builds.
    return newInstance(repositoryProvider);
  }

  public static ChannelJoinViewModel_AssistedFactory_Factory create(
      Provider<ChannelJoinRepository> repositoryProvider) {
    return new ChannelJoinViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static ChannelJoinViewModel_AssistedFactory newInstance(
      javax.inject.Provider<ChannelJoinRepository> repository) {
    return new ChannelJoinViewModel_AssistedFactory(repository);
  }
}
