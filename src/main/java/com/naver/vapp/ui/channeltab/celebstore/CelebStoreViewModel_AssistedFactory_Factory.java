package com.naver.vapp.ui.channeltab.celebstore;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new assisted factory and passes along the provider itself rather than a
 * resolved repository.
 */
public final class CelebStoreViewModel_AssistedFactory_Factory implements Factory<CelebStoreViewModel_AssistedFactory> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  public CelebStoreViewModel_AssistedFactory_Factory(
      Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public CelebStoreViewModel_AssistedFactory get() {
    // Passing the provider keeps repository creation deferred until a ViewModel is made.
    return newInstance(storeRepositoryProvider);
  }

  public static CelebStoreViewModel_AssistedFactory_Factory create(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new CelebStoreViewModel_AssistedFactory_Factory(storeRepositoryProvider);
  }

  public static CelebStoreViewModel_AssistedFactory newInstance(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new CelebStoreViewModel_AssistedFactory(storeRepositoryProvider);
  }
}
