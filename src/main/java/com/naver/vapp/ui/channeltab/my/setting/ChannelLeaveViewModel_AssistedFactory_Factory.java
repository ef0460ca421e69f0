package com.naver.vapp.ui.channeltab.my.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the assisted factory with the repository provider, so repositories are made only when
 * view models are.
 */
public final class ChannelLeaveViewModel_AssistedFactory_Factory implements Factory<ChannelLeaveViewModel_AssistedFactory> {
  private final Provider<ChannelLeaveRepository> repositoryProvider;

  public ChannelLeaveViewModel_AssistedFactory_Factory(
      Provider<ChannelLeaveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChannelLeaveViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static ChannelLeaveViewModel_AssistedFactory_Factory create(
      Provider<ChannelLeaveRepository> repositoryProvider) {
    return new ChannelLeaveViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static ChannelLeaveViewModel_AssistedFactory newInstance(
      Provider<ChannelLeaveRepository> repositoryProvider) {
    return new ChannelLeaveViewModel_AssistedFactory(repositoryProvider);
  }
}
