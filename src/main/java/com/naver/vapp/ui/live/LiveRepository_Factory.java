package com.naver.vapp.ui.live;

import com.naver.vapp.shared.api.service.RxLive;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LiveRepository from the RxLive provider; a new repository is created on every get()
 * call.
 */
public final class LiveRepository_Factory implements Factory<LiveRepository> {
  private final Provider<RxLive> apiProvider;

  public LiveRepository_Factory(Provider<RxLive> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LiveRepository get() {
    return newInstance(apiProvider.get());
  }

  public static LiveRepository_Factory create(Provider<RxLive> apiProvider) {
    return new LiveRepository_Factory(apiProvider);
  }

  public static LiveRepository newInstance(RxLive api) {
    return new LiveRepository(api);
  }
}
