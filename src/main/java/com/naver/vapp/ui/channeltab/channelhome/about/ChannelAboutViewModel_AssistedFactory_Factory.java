package com.naver.vapp.ui.channeltab.channelhome.about;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the assisted factory, passing the repository provider through without resolving it.
 */
public final class ChannelAboutViewModel_AssistedFactory_Factory implements Factory<ChannelAboutViewModel_AssistedFactory> {
  private final Provider<ChannelAboutRepository> repositoryProvider;

  public ChannelAboutViewModel_AssistedFactory_Factory(
      Provider<ChannelAboutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChannelAboutViewModel_AssistedFactory get() {
    // Deliberately hands over the provider rather than calling get(), keeping repository creation
    // deferred.
    return newInstance(repositoryProvider);
  }

  public static ChannelAboutViewModel_AssistedFactory_Factory create(
      Provider<ChannelAboutRepository> repositoryProvider) {
    return new ChannelAboutViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static ChannelAboutViewModel_AssistedFactory newInstance(
      Provider<ChannelAboutRepository> repositoryProvider) {
    return new ChannelAboutViewModel_AssistedFactory(repositoryProvider);
  }
}
