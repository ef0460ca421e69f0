package com.naver.vapp.ui.home.search.result;

import com.naver.vapp.ui.home.search.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the assisted factory that the Hilt module binds into the ViewModel factory map.
 */
public final class SearchResultViewModel_AssistedFactory_Factory implements Factory<SearchResultViewModel_AssistedFactory> {
  private final Provider<SearchRepository> repositoryProvider;

  public SearchResultViewModel_AssistedFactory_Factory(
      Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchResultViewModel_AssistedFactory get() {
    // Passes the provider itself, not its value, so the repository is still resolved lazily at
    // ViewModel creation time.
    return newInstance(repositoryProvider);
  }

  public static SearchResultViewModel_AssistedFactory_Factory create(
      Provider<SearchRepository> repositoryProvider) {
    return new SearchResultViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static SearchResultViewModel_AssistedFactory newInstance(
      Provider<SearchRepository> repository) {
    return new SearchResultViewModel_AssistedFactory(repository);
  }
}
