package com.naver.vapp.ui.channeltab.channelhome.search;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call builds a new SearchChannelVideoRepository from a fresh provider value, so this
 * factory caches nothing itself.
 */
public final class SearchChannelVideoRepository_Factory implements Factory<SearchChannelVideoRepository> {
  private final Provider<RxFanship> apiProvider;

  public SearchChannelVideoRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchChannelVideoRepository get() {
    return newInstance(apiProvider.get());
  }

  public static SearchChannelVideoRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new SearchChannelVideoRepository_Factory(apiProvider);
  }

  /**
   * Static so callers holding the service can build a repository directly, with no provider
   * wrapping.
   */
  public static SearchChannelVideoRepository newInstance(RxFanship api) {
    return new SearchChannelVideoRepository(api);
  }
}
