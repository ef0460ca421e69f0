package com.naver.vapp.ui.home.search.channel;

import com.naver.vapp.ui.home.search.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it passes the provider through without resolving it, so
 * the repository is obtained later.
 */
public final class SearchChannelViewModel_AssistedFactory_Factory implements Factory<SearchChannelViewModel_AssistedFactory> {
  private final Provider<SearchRepository> repositoryProvider;

  public SearchChannelViewModel_AssistedFactory_Factory(
      Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchChannelViewModel_AssistedFactory get() {
    // The provider is not resolved here; SearchChannelViewModel_AssistedFactory.create does that.
    return newInstance(repositoryProvider);
  }

  public static SearchChannelViewModel_AssistedFactory_Factory create(
      Provider<SearchRepository> repositoryProvider) {
    return new SearchChannelViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static SearchChannelViewModel_AssistedFactory newInstance(
      Provider<SearchRepository> repository) {
    return new SearchChannelViewModel_AssistedFactory(repository);
  }
}
