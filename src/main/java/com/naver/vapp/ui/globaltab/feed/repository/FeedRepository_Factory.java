package com.naver.vapp.ui.globaltab.feed.repository;

import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FeedRepository from the content API and fanship API bindings.
 */
public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<RxContent> apiProvider;

  private final Provider<RxFanship> fanshipApiProvider;

  public FeedRepository_Factory(Provider<RxContent> apiProvider,
      Provider<RxFanship> fanshipApiProvider) {
    this.apiProvider = apiProvider;
    this.fanshipApiProvider = fanshipApiProvider;
  }

  @Override
  public FeedRepository get() {
    // Both APIs are resolved eagerly, once for each repository created.
    return newInstance(apiProvider.get(), fanshipApiProvider.get());
  }

  public static FeedRepository_Factory create(Provider<RxContent> apiProvider,
      Provider<RxFanship> fanshipApiProvider) {
    return new FeedRepository_Factory(apiProvider, fanshipApiProvider);
  }

  public static FeedRepository newInstance(RxContent api, RxFanship fanshipApi) {
    return new FeedRepository(api, fanshipApi);
  }
}
