package com.naver.vapp.ui.channeltab.fanshipplus.ticket;

import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Both providers are resolved on every get(), so each call yields a new repository unless the
 * bindings are scoped elsewhere.
 */
public final class FanshipTicketRepository_Factory implements Factory<FanshipTicketRepository> {
  private final Provider<RxContent> apiProvider;

  private final Provider<RxFanship> fanshipApiProvider;

  public FanshipTicketRepository_Factory(Provider<RxContent> apiProvider,
      Provider<RxFanship> fanshipApiProvider) {
    this.apiProvider = apiProvider;
    this.fanshipApiProvider = fanshipApiProvider;
  }

  @Override
  public FanshipTicketRepository get() {
    return newInstance(apiProvider.get(), fanshipApiProvider.get());
  }

  public static FanshipTicketRepository_Factory create(Provider<RxContent> apiProvider,
      Provider<RxFanship> fanshipApiProvider) {
    return new FanshipTicketRepository_Factory(apiProvider, fanshipApiProvider);
  }

  /**
   * Argument order matches the repository constructor: content API first, fanship API second.
   */
  public static FanshipTicketRepository newInstance(RxContent api, RxFanship fanshipApi) {
    return new FanshipTicketRepository(api, fanshipApi);
  }
}
