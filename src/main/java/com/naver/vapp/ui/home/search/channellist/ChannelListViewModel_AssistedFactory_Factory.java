package com.naver.vapp.ui.home.search.channellist;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the assisted factory that the Hilt module binds into the ViewModel factory map.
 */
public final class ChannelListViewModel_AssistedFactory_Factory implements Factory<ChannelListViewModel_AssistedFactory> {
  private final Provider<ChannelListRepository> repositoryProvider;

  public ChannelListViewModel_AssistedFactory_Factory(
      Provider<ChannelListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChannelListViewModel_AssistedFactory get() {
    // Passes the provider itself, not its value, so the repository is still resolved lazily at
    // ViewModel creation time.
    return newInstance(repositoryProvider);
  }

  public static ChannelListViewModel_AssistedFactory_Factory create(
      Provider<ChannelListRepository> repositoryProvider) {
    return new ChannelListViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static ChannelListViewModel_AssistedFactory newInstance(
      Provider<ChannelListRepository> repository) {
    return new ChannelListViewModel_AssistedFactory(repository);
  }
}
