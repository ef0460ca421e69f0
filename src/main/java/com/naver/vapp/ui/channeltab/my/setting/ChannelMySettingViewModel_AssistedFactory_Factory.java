package com.naver.vapp.ui.channeltab.my.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the assisted factory with the repository provider, so no repository is made until a
 * view model is made.
 */
public final class ChannelMySettingViewModel_AssistedFactory_Factory implements Factory<ChannelMySettingViewModel_AssistedFactory> {
  private final Provider<ChannelMySettingRepository> repositoryProvider;

  public ChannelMySettingViewModel_AssistedFactory_Factory(
      Provider<ChannelMySettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChannelMySettingViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static ChannelMySettingViewModel_AssistedFactory_Factory create(
      Provider<ChannelMySettingRepository> repositoryProvider) {
    return new ChannelMySettingViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static ChannelMySettingViewModel_AssistedFactory newInstance(
      Provider<ChannelMySettingRepository> repositoryProvider) {
    return new ChannelMySettingViewModel_AssistedFactory(repositoryProvider);
  }
}
