package com.naver.vapp.base.store.buycoin;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that hands the provider itself to the assisted factory, so the repository is
 * resolved only when a view model is created.
 */
public final class BuyCoinViewModel_AssistedFactory_Factory implements Factory<BuyCoinViewModel_AssistedFactory> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  public BuyCoinViewModel_AssistedFactory_Factory(
      Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public BuyCoinViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory; no instance is cached here.
    return newInstance(storeRepositoryProvider);
  }

  public static BuyCoinViewModel_AssistedFactory_Factory create(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new BuyCoinViewModel_AssistedFactory_Factory(storeRepositoryProvider);
  }

  public static BuyCoinViewModel_AssistedFactory newInstance(
      Provider<StoreRepository> storeRepository) {
    return new BuyCoinViewModel_AssistedFactory(storeRepository);
  }
}
