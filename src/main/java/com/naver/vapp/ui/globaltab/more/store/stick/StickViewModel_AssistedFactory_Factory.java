package com.naver.vapp.ui.globaltab.more.store.stick;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing the assisted factory; holds the provider, not a repository.
 */
public final class StickViewModel_AssistedFactory_Factory implements Factory<StickViewModel_AssistedFactory> {
  private final Provider<StoreRepository> repositoryProvider;

  public StickViewModel_AssistedFactory_Factory(Provider<StoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StickViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory sharing the same provider.
    return newInstance(repositoryProvider);
  }

  public static StickViewModel_AssistedFactory_Factory create(
      Provider<StoreRepository> repositoryProvider) {
    return new StickViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static StickViewModel_AssistedFactory newInstance(
      Provider<StoreRepository> repositoryProvider) {
    return new StickViewModel_AssistedFactory(repositoryProvider);
  }
}
