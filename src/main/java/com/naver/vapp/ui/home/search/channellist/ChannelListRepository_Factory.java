package com.naver.vapp.ui.home.search.channellist;

import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelListRepository_Factory implements Factory<ChannelListRepository> {
  private final Provider<RxFanship> fanshipProvider;

  private final Provider<RxContent> contentProvider;

  public ChannelListRepository_Factory(Provider<RxFanship> fanshipProvider,
      Provider<RxContent> contentProvider) {
    this.fanshipProvider = fanshipProvider;
    this.contentProvider = contentProvider;
  }

  @Override
  public ChannelListRepository get() {
    // Each call asks both providers afresh, so scoping decides whether the repository shares its
    // RxFanship and RxContent with others; argument order must match the constructor.
    return newInstance(fanshipProvider.get(), contentProvider.get());
  }

  public static ChannelListRepository_Factory create(Provider<RxFanship> fanshipProvider,
      Provider<RxContent> contentProvider) {
    return new ChannelListRepository_Factory(fanshipProvider, contentProvider);
  }

  /**
   * Static so other generated code can build the repository from ready values without a factory
   * instance.
   */
  public static ChannelListRepository newInstance(RxFanship fanship, RxContent content) {
    return new ChannelListRepository(fanship, content);
  }
}
