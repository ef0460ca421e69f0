package com.naver.vapp.ui.home.search;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SearchRepository that asks fanshipApiProvider for an API on every get(), so
 * the provider decides whether instances are shared.
 */
public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<RxFanship> fanshipApiProvider;

  public SearchRepository_Factory(Provider<RxFanship> fanshipApiProvider) {
    this.fanshipApiProvider = fanshipApiProvider;
  }

  @Override
  public SearchRepository get() {
    return newInstance(fanshipApiProvider.get());
  }

  public static SearchRepository_Factory create(Provider<RxFanship> fanshipApiProvider) {
    return new SearchRepository_Factory(fanshipApiProvider);
  }

  public static SearchRepository newInstance(RxFanship fanshipApi) {
    return new SearchRepository(fanshipApi);
  }
}
