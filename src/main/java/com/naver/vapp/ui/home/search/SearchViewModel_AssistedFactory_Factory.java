package com.naver.vapp.ui.home.search;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands the provider on as is rather than calling get(), so the repository is resolved only when a
 * ViewModel is created.
 */
public final class SearchViewModel_AssistedFactory_Factory implements Factory<SearchViewModel_AssistedFactory> {
  private final Provider<SearchRepository> repositoryProvider;

  public SearchViewModel_AssistedFactory_Factory(Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchViewModel_AssistedFactory get() {
    // Called with no get(); resolution is left to SearchViewModel_AssistedFactory.create.
    return newInstance(repositoryProvider);
  }

  public static SearchViewModel_AssistedFactory_Factory create(
      Provider<SearchRepository> repositoryProvider) {
    return new SearchViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static SearchViewModel_AssistedFactory newInstance(
      Provider<SearchRepository> repository) {
    return new SearchViewModel_AssistedFactory(repository);
  }
}
