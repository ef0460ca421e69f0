package com.naver.vapp.ui.globaltab.discover;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the assisted factory, passing the repository provider itself rather than a resolved
 * repository.
 */
public final class DiscoverViewModel_AssistedFactory_Factory implements Factory<DiscoverViewModel_AssistedFactory> {
  private final Provider<DiscoverRepository> repositoryProvider;

  public DiscoverViewModel_AssistedFactory_Factory(
      Provider<DiscoverRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DiscoverViewModel_AssistedFactory get() {
    // The provider is passed through unresolved, so the repository is only obtained when a
    // ViewModel is created.
    return newInstance(repositoryProvider);
  }

  public static DiscoverViewModel_AssistedFactory_Factory create(
      Provider<DiscoverRepository> repositoryProvider) {
    return new DiscoverViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static DiscoverViewModel_AssistedFactory newInstance(
      Provider<DiscoverRepository> repositoryProvider) {
    return new DiscoverViewModel_AssistedFactory(repositoryProvider);
  }
}
