package com.naver.vapp.ui.globaltab.more.store.fanship;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it passes the provider itself so repository resolution
 * stays deferred.
 */
public final class FanshipDetailViewModel_AssistedFactory_Factory implements Factory<FanshipDetailViewModel_AssistedFactory> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  public FanshipDetailViewModel_AssistedFactory_Factory(
      Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public FanshipDetailViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory instance; this class does no caching.
    return newInstance(storeRepositoryProvider);
  }

  public static FanshipDetailViewModel_AssistedFactory_Factory create(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new FanshipDetailViewModel_AssistedFactory_Factory(storeRepositoryProvider);
  }

  public static FanshipDetailViewModel_AssistedFactory newInstance(
      Provider<StoreRepository> storeRepository) {
    return new FanshipDetailViewModel_AssistedFactory(storeRepository);
  }
}
