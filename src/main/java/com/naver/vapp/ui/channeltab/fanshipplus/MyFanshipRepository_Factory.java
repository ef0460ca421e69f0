package com.naver.vapp.ui.channeltab.fanshipplus;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls the provider on every get, so each call builds a new repository with whatever API instance
 * the provider returns.
 */
public final class MyFanshipRepository_Factory implements Factory<MyFanshipRepository> {
  private final Provider<RxFanship> fanshipApiProvider;

  public MyFanshipRepository_Factory(Provider<RxFanship> apiProvider) {
    this.fanshipApiProvider = apiProvider;
  }

  @Override
  public MyFanshipRepository get() {
    return newInstance(fanshipApiProvider.get());
  }

  public static MyFanshipRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new MyFanshipRepository_Factory(apiProvider);
  }

  public static MyFanshipRepository newInstance(RxFanship api) {
    return new MyFanshipRepository(api);
  }
}
