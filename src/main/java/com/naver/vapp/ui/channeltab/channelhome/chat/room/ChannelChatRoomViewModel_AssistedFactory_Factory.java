package com.naver.vapp.ui.channeltab.channelhome.chat.room;

import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeRepository;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it passes the providers through unresolved so
 * repository lookup stays deferred until a view model is created.
 */
public final class ChannelChatRoomViewModel_AssistedFactory_Factory implements Factory<ChannelChatRoomViewModel_AssistedFactory> {
  private final Provider<ChannelHomeRepository> repositoryProvider;

  private final Provider<LiveSettingRepository> liveSettingRepositoryProvider;

  public ChannelChatRoomViewModel_AssistedFactory_Factory(
      Provider<ChannelHomeRepository> repositoryProvider,
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.liveSettingRepositoryProvider = liveSettingRepositoryProvider;
  }

  @Override
  public ChannelChatRoomViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider, liveSettingRepositoryProvider);
  }

  public static ChannelChatRoomViewModel_AssistedFactory_Factory create(
      Provider<ChannelHomeRepository> repositoryProvider,
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    return new ChannelChatRoomViewModel_AssistedFactory_Factory(repositoryProvider, liveSettingRepositoryProvider);
  }

  /**
   * Takes providers rather than instances, unlike most factories, because the assisted factory
   * itself stores providers.
   */
  public static ChannelChatRoomViewModel_AssistedFactory newInstance(
      Provider<ChannelHomeRepository> repositoryProvider,
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    return new ChannelChatRoomViewModel_AssistedFactory(repositoryProvider, liveSettingRepositoryProvider);
  }
}
