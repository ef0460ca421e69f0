package com.naver.vapp.ui.channeltab.channelhome.search;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the provider itself rather than a resolved repository, so resolution waits until each
 * ViewModel is created.
 */
public final class SearchChannelVideoViewModel_AssistedFactory_Factory implements Factory<SearchChannelVideoViewModel_AssistedFactory> {
  private final Provider<SearchChannelVideoRepository> repositoryProvider;

  public SearchChannelVideoViewModel_AssistedFactory_Factory(
      Provider<SearchChannelVideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchChannelVideoViewModel_AssistedFactory get() {
    // The provider is handed over unresolved; calling get here would fix one repository for every
    // ViewModel this assisted factory builds.
    return newInstance(repositoryProvider);
  }

  public static SearchChannelVideoViewModel_AssistedFactory_Factory create(
      Provider<SearchChannelVideoRepository> repositoryProvider) {
    return new SearchChannelVideoViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static SearchChannelVideoViewModel_AssistedFactory newInstance(
      javax.inject.Provider<SearchChannelVideoRepository> repository) {
    return new SearchChannelVideoViewModel_AssistedFactory(repository);
  }
}
