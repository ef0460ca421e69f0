package com.naver.vapp.ui.globaltab.more.store.search;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it keeps the provider itself rather than a resolved
 * repository.
 */
public final class StoreSearchViewModel_AssistedFactory_Factory implements Factory<StoreSearchViewModel_AssistedFactory> {
  public final Provider<StoreRepository> storeRepositoryProvider;

  public StoreSearchViewModel_AssistedFactory_Factory(
      Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public StoreSearchViewModel_AssistedFactory get() {
    // Delegates to newInstance so the provider is passed through unresolved.
    return newInstance(storeRepositoryProvider);
  }

  public static StoreSearchViewModel_AssistedFactory_Factory create(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new StoreSearchViewModel_AssistedFactory_Factory(storeRepositoryProvider);
  }

  public static StoreSearchViewModel_AssistedFactory newInstance(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new StoreSearchViewModel_AssistedFactory(storeRepositoryProvider);
  }
}
