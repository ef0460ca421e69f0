package com.naver.vapp.ui.channeltab.fanshipplus.detail;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls the provider on every get, so each call creates a new repository.
 */
public final class MyFanshipDetailRepository_Factory implements Factory<MyFanshipDetailRepository> {
  private final Provider<RxContent> contentProvider;

  public MyFanshipDetailRepository_Factory(Provider<RxContent> apiProvider) {
    this.contentProvider = apiProvider;
  }

  @Override
  public MyFanshipDetailRepository get() {
    return newInstance(contentProvider.get());
  }

  public static MyFanshipDetailRepository_Factory create(Provider<RxContent> apiProvider) {
    return new MyFanshipDetailRepository_Factory(apiProvider);
  }

  public static MyFanshipDetailRepository newInstance(RxContent api) {
    return new MyFanshipDetailRepository(api);
  }
}
