package com.naver.vapp.ui.channeltab.my.setting;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ChannelMySettingRepository from the API service, a new instance on every get call.
 */
public final class ChannelMySettingRepository_Factory implements Factory<ChannelMySettingRepository> {
  private final Provider<RxFanship> apiProvider;

  public ChannelMySettingRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChannelMySettingRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ChannelMySettingRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new ChannelMySettingRepository_Factory(apiProvider);
  }

  public static ChannelMySettingRepository newInstance(RxFanship api) {
    return new ChannelMySettingRepository(api);
  }
}
