package com.naver.vapp.ui.channeltab;

import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands out a new assisted factory on every get(), passing along the provider itself rather than a
 * resolved repository.
 */
public final class ChannelTabViewModel_AssistedFactory_Factory implements Factory<ChannelTabViewModel_AssistedFactory> {
  private final Provider<ChannelRepository> channelRepositoryProvider;

  public ChannelTabViewModel_AssistedFactory_Factory(
      Provider<ChannelRepository> channelRepositoryProvider) {
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public ChannelTabViewModel_AssistedFactory get() {
    // The provider is passed as is, which keeps repository creation deferred until a ViewModel is
    // actually made.
    return newInstance(channelRepositoryProvider);
  }

  public static ChannelTabViewModel_AssistedFactory_Factory create(
      Provider<ChannelRepository> channelRepositoryProvider) {
    return new ChannelTabViewModel_AssistedFactory_Factory(channelRepositoryProvider);
  }

  public static ChannelTabViewModel_AssistedFactory newInstance(
      Provider<ChannelRepository> channelRepositoryProvider) {
    return new ChannelTabViewModel_AssistedFactory(channelRepositoryProvider);
  }
}
