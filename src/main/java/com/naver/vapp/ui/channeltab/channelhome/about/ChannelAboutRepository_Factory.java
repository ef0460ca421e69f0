package com.naver.vapp.ui.channeltab.channelhome.about;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a ChannelAboutRepository around an RxFanship API taken from its provider on each get().
 */
public final class ChannelAboutRepository_Factory implements Factory<ChannelAboutRepository> {
  private final Provider<RxFanship> apiProvider;

  public ChannelAboutRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChannelAboutRepository get() {
    // The API is looked up lazily, so the factory can exist before the API binding is first used.
    return newInstance(apiProvider.get());
  }

  public static ChannelAboutRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new ChannelAboutRepository_Factory(apiProvider);
  }

  public static ChannelAboutRepository newInstance(RxFanship api) {
    return new ChannelAboutRepository(api);
  }
}
