package com.naver.vapp.ui.channeltab.channelhome;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a ChannelHomeRepository around an RxFanship API taken from its provider on each get().
 */
public final class ChannelHomeRepository_Factory implements Factory<ChannelHomeRepository> {
  private final Provider<RxFanship> apiProvider;

  public ChannelHomeRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChannelHomeRepository get() {
    // The API is looked up lazily here, not when the factory is built, so construction order of
    // bindings does not matter.
    return newInstance(apiProvider.get());
  }

  public static ChannelHomeRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new ChannelHomeRepository_Factory(apiProvider);
  }

  public static ChannelHomeRepository newInstance(RxFanship api) {
    return new ChannelHomeRepository(api);
  }
}
