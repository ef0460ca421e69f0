package com.naver.vapp.ui.channeltab.channelhome;

import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.api.service.RxVhs;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ChannelRepository from the RxFanship and RxVhs APIs, resolving both on each get().
 */
public final class ChannelRepository_Factory implements Factory<ChannelRepository> {
  private final Provider<RxFanship> apiProvider;

  private final Provider<RxVhs> vhsApiProvider;

  public ChannelRepository_Factory(Provider<RxFanship> apiProvider,
      Provider<RxVhs> vhsApiProvider) {
    this.apiProvider = apiProvider;
    this.vhsApiProvider = vhsApiProvider;
  }

  @Override
  public ChannelRepository get() {
    // Argument order must match the constructor: RxFanship first, then RxVhs.
    return newInstance(apiProvider.get(), vhsApiProvider.get());
  }

  public static ChannelRepository_Factory create(Provider<RxFanship> apiProvider,
      Provider<RxVhs> vhsApiProvider) {
    return new ChannelRepository_Factory(apiProvider, vhsApiProvider);
  }

  public static ChannelRepository newInstance(RxFanship api, RxVhs vhsApi) {
    return new ChannelRepository(api, vhsApi);
  }
}
