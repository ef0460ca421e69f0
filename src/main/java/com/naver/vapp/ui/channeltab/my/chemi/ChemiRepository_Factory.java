package com.naver.vapp.ui.channeltab.my.chemi;

import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new ChemiRepository from fresh provider values.
 */
public final class ChemiRepository_Factory implements Factory<ChemiRepository> {
  private final Provider<RxFanship> fanshipApiProvider;

  private final Provider<RxContent> contentApiProvider;

  public ChemiRepository_Factory(Provider<RxFanship> fanshipApiProvider,
      Provider<RxContent> contentApiProvider) {
    this.fanshipApiProvider = fanshipApiProvider;
    this.contentApiProvider = contentApiProvider;
  }

  @Override
  public ChemiRepository get() {
    // Both providers are resolved on every call, so nothing is cached here.
    return newInstance(fanshipApiProvider.get(), contentApiProvider.get());
  }

  public static ChemiRepository_Factory create(Provider<RxFanship> fanshipApiProvider,
      Provider<RxContent> contentApiProvider) {
    return new ChemiRepository_Factory(fanshipApiProvider, contentApiProvider);
  }

  public static ChemiRepository newInstance(RxFanship fanshipApi, RxContent contentApi) {
    return new ChemiRepository(fanshipApi, contentApi);
  }
}
