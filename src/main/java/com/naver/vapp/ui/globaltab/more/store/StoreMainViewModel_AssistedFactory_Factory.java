package com.naver.vapp.ui.globaltab.more.store;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; get creates a new instance on each call and passes the
 * provider through, not a resolved repository.
 */
public final class StoreMainViewModel_AssistedFactory_Factory implements Factory<StoreMainViewModel_AssistedFactory> {
  public final Provider<StoreRepository> repositoryProvider;

  public StoreMainViewModel_AssistedFactory_Factory(Provider<StoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreMainViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static StoreMainViewModel_AssistedFactory_Factory create(
      Provider<StoreRepository> repositoryProvider) {
    return new StoreMainViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static StoreMainViewModel_AssistedFactory newInstance(
      Provider<StoreRepository> repositoryProvider) {
    return new StoreMainViewModel_AssistedFactory(repositoryProvider);
  }
}
