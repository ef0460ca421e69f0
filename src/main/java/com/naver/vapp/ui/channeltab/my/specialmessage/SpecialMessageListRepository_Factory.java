package com.naver.vapp.ui.channeltab.my.specialmessage;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the repository with its API service. The service is pulled from the provider only when
 * get() is called.
 */
public final class SpecialMessageListRepository_Factory implements Factory<SpecialMessageListRepository> {
  private final Provider<RxFanship> apiProvider;

  public SpecialMessageListRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SpecialMessageListRepository get() {
    return newInstance(apiProvider.get());
  }

  public static SpecialMessageListRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new SpecialMessageListRepository_Factory(apiProvider);
  }

  public static SpecialMessageListRepository newInstance(RxFanship api) {
    return new SpecialMessageListRepository(api);
  }
}
