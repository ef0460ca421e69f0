package com.naver.vapp.ui.channeltab.channelhome.board.drawer;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new LiveSettingRepository on each get(), using whatever RxFanship the provider
 * supplies.
 */
public final class LiveSettingRepository_Factory implements Factory<LiveSettingRepository> {
  private final Provider<RxFanship> apiProvider;

  public LiveSettingRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LiveSettingRepository get() {
    return newInstance(apiProvider.get());
  }

  public static LiveSettingRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new LiveSettingRepository_Factory(apiProvider);
  }

  /**
   * Static path for building the repository directly from an existing RxFanship instance.
   */
  public static LiveSettingRepository newInstance(RxFanship api) {
    return new LiveSettingRepository(api);
  }
}
