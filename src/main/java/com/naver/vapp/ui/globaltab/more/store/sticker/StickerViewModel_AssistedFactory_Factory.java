package com.naver.vapp.ui.globaltab.more.store.sticker;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it hands over the provider itself rather than a
 * resolved repository.
 */
public final class StickerViewModel_AssistedFactory_Factory implements Factory<StickerViewModel_AssistedFactory> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  public StickerViewModel_AssistedFactory_Factory(
      Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public StickerViewModel_AssistedFactory get() {
    // Each get call builds a new assisted factory around the same provider.
    return newInstance(storeRepositoryProvider);
  }

  public static StickerViewModel_AssistedFactory_Factory create(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new StickerViewModel_AssistedFactory_Factory(storeRepositoryProvider);
  }

  /**
   * Static entry point so callers can build the assisted factory without holding a factory
   * instance.
   */
  public static StickerViewModel_AssistedFactory newInstance(
      Provider<StoreRepository> storeRepository) {
    return new StickerViewModel_AssistedFactory(storeRepository);
  }
}
