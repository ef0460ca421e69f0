package com.naver.vapp.ui.globaltab.more.store.main;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it passes the provider itself so repository resolution
 * stays deferred.
 */
public final class GlobalStoreViewModel_AssistedFactory_Factory implements Factory<GlobalStoreViewModel_AssistedFactory> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  public GlobalStoreViewModel_AssistedFactory_Factory(
      Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public GlobalStoreViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory instance; this class does no caching.
    return newInstance(storeRepositoryProvider);
  }

  public static GlobalStoreViewModel_AssistedFactory_Factory create(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new GlobalStoreViewModel_AssistedFactory_Factory(storeRepositoryProvider);
  }

  public static GlobalStoreViewModel_AssistedFactory newInstance(
      Provider<StoreRepository> storeRepository) {
    return new GlobalStoreViewModel_AssistedFactory(storeRepository);
  }
}
