package com.naver.vapp.ui.channeltab.channelhome;

import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the assisted factory itself, passing the providers through unresolved.
 */
public final class ChannelHomeViewModel_AssistedFactory_Factory implements Factory<ChannelHomeViewModel_AssistedFactory> {
  private final Provider<ChannelHomeRepository> repositoryProvider;

  private final Provider<LiveSettingRepository> liveSettingRepositoryProvider;

  public ChannelHomeViewModel_AssistedFactory_Factory(
      Provider<ChannelHomeRepository> repositoryProvider,
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.liveSettingRepositoryProvider = liveSettingRepositoryProvider;
  }

  @Override
  public ChannelHomeViewModel_AssistedFactory get() {
    // Providers are handed over as-is rather than calling get(), keeping repository creation
    // deferred until create() on the assisted factory.
    return newInstance(repositoryProvider, liveSettingRepositoryProvider);
  }

  public static ChannelHomeViewModel_AssistedFactory_Factory create(
      Provider<ChannelHomeRepository> repositoryProvider,
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    return new ChannelHomeViewModel_AssistedFactory_Factory(repositoryProvider, liveSettingRepositoryProvider);
  }

  /**
   * Static entry for building the assisted factory without going through a factory instance.
   */
  public static ChannelHomeViewModel_AssistedFactory newInstance(
      Provider<ChannelHomeRepository> repositoryProvider,
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    return new ChannelHomeViewModel_AssistedFactory(repositoryProvider, liveSettingRepositoryProvider);
  }
}
