package com.naver.vapp.ui.globaltab.more.store;

import com.naver.vapp.base.store.Market;
import com.naver.vapp.base.store.RxStore;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.api.service.RxVhs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StoreRepository; every get() asks all five providers again and builds a new
 * instance.
 */
public final class StoreRepository_Factory implements Factory<StoreRepository> {
  private final Provider<RxContent> contentProvider;

  private final Provider<RxVhs> vhsProvider;

  private final Provider<Market> marketProvider;

  private final Provider<RxStore> storeProvider;

  private final Provider<RxFanship> fanshipProvider;

  public StoreRepository_Factory(Provider<RxContent> contentProvider, Provider<RxVhs> vhsProvider,
      Provider<Market> marketProvider, Provider<RxStore> storeProvider,
      Provider<RxFanship> fanshipProvider) {
    this.contentProvider = contentProvider;
    this.vhsProvider = vhsProvider;
    this.marketProvider = marketProvider;
    this.storeProvider = storeProvider;
    this.fanshipProvider = fanshipProvider;
  }

  @Override
  public StoreRepository get() {
    // Argument order is content, vhs, market, store, fanship and must stay aligned with the
    // StoreRepository constructor.
    return newInstance(contentProvider.get(), vhsProvider.get(), marketProvider.get(), storeProvider.get(), fanshipProvider.get());
  }

  public static StoreRepository_Factory create(Provider<RxContent> contentProvider,
      Provider<RxVhs> vhsProvider, Provider<Market> marketProvider, Provider<RxStore> storeProvider,
      Provider<RxFanship> fanshipProvider) {
    return new StoreRepository_Factory(contentProvider, vhsProvider, marketProvider, storeProvider, fanshipProvider);
  }

  /**
   * Static constructor helper so callers holding resolved dependencies need no Provider wrappers.
   */
  public static StoreRepository newInstance(RxContent content, RxVhs vhs, Market market,
      RxStore store, RxFanship fanship) {
    return new StoreRepository(content, vhs, market, store, fanship);
  }
}
