package com.naver.vapp.ui.channeltab.channelhome.join;

import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.api.service.RxUpload;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call builds a new ChannelJoinRepository from fresh provider values, so this factory
 * itself never caches an instance.
 */
public final class ChannelJoinRepository_Factory implements Factory<ChannelJoinRepository> {
  private final Provider<RxFanship> apiProvider;

  private final Provider<RxUpload> uploadApiProvider;

  public ChannelJoinRepository_Factory(Provider<RxFanship> apiProvider,
      Provider<RxUpload> uploadApiProvider) {
    this.apiProvider = apiProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public ChannelJoinRepository get() {
    // Both providers are resolved on every call; any scoping or reuse comes only from what the
    // providers return.
    return newInstance(apiProvider.get(), uploadApiProvider.get());
  }

  public static ChannelJoinRepository_Factory create(Provider<RxFanship> apiProvider,
      Provider<RxUpload> uploadApiProvider) {
    return new ChannelJoinRepository_Factory(apiProvider, uploadApiProvider);
  }

  /**
   * Static so callers holding the two services can build a repository directly, with no provider
   * wrapping.
   */
  public static ChannelJoinRepository newInstance(RxFanship api, RxUpload uploadApi) {
    return new ChannelJoinRepository(api, uploadApi);
  }
}
