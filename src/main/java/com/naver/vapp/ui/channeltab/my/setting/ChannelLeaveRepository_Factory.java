package com.naver.vapp.ui.channeltab.my.setting;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ChannelLeaveRepository from the API service, which it gets from the provider each time.
 */
public final class ChannelLeaveRepository_Factory implements Factory<ChannelLeaveRepository> {
  private final Provider<RxFanship> apiProvider;

  public ChannelLeaveRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChannelLeaveRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ChannelLeaveRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new ChannelLeaveRepository_Factory(apiProvider);
  }

  public static ChannelLeaveRepository newInstance(RxFanship api) {
    return new ChannelLeaveRepository(api);
  }
}
