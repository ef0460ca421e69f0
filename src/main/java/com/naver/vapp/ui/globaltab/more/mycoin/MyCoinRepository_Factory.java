package com.naver.vapp.ui.globaltab.more.mycoin;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MyCoinRepository from the current RxContent provider value; each get() creates a new
 * repository.
 */
public final class MyCoinRepository_Factory implements Factory<MyCoinRepository> {
  private final Provider<RxContent> apiProvider;

  public MyCoinRepository_Factory(Provider<RxContent> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MyCoinRepository get() {
    return newInstance(apiProvider.get());
  }

  public static MyCoinRepository_Factory create(Provider<RxContent> apiProvider) {
    return new MyCoinRepository_Factory(apiProvider);
  }

  public static MyCoinRepository newInstance(RxContent api) {
    return new MyCoinRepository(api);
  }
}
