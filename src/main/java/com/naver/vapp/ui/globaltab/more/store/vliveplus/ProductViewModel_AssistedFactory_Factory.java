package com.naver.vapp.ui.globaltab.more.store.vliveplus;

import com.naver.vapp.ui.channeltab.ChannelVideoListRepository;
import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the Provider objects along as they are, without calling get, so repository creation is
 * deferred until ProductViewModel is built.
 */
public final class ProductViewModel_AssistedFactory_Factory implements Factory<ProductViewModel_AssistedFactory> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<ChannelVideoListRepository> videoListRepositoryProvider;

  public ProductViewModel_AssistedFactory_Factory(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<ChannelVideoListRepository> videoListRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.videoListRepositoryProvider = videoListRepositoryProvider;
  }

  @Override
  public ProductViewModel_AssistedFactory get() {
    // A new assisted factory is made on each get; the providers are shared between them.
    return newInstance(storeRepositoryProvider, videoListRepositoryProvider);
  }

  public static ProductViewModel_AssistedFactory_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<ChannelVideoListRepository> videoListRepositoryProvider) {
    return new ProductViewModel_AssistedFactory_Factory(storeRepositoryProvider, videoListRepositoryProvider);
  }

  public static ProductViewModel_AssistedFactory newInstance(
      Provider<StoreRepository> storeRepository,
      Provider<ChannelVideoListRepository> videoListRepository) {
    return new ProductViewModel_AssistedFactory(storeRepository, videoListRepository);
  }
}
