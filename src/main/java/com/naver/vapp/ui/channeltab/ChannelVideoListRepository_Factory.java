package com.naver.vapp.ui.channeltab;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new repository unless a scope is applied elsewhere.
 */
public final class ChannelVideoListRepository_Factory implements Factory<ChannelVideoListRepository> {
  private final Provider<RxContent> apiProvider;

  public ChannelVideoListRepository_Factory(Provider<RxContent> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChannelVideoListRepository get() {
    // The API is resolved once per repository and passed into its constructor.
    return newInstance(apiProvider.get());
  }

  public static ChannelVideoListRepository_Factory create(Provider<RxContent> apiProvider) {
    return new ChannelVideoListRepository_Factory(apiProvider);
  }

  public static ChannelVideoListRepository newInstance(RxContent api) {
    return new ChannelVideoListRepository(api);
  }
}
