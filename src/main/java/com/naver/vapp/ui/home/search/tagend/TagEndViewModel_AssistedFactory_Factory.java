package com.naver.vapp.ui.home.search.tagend;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory. It passes the provider itself rather than a resolved
 * repository.
 */
public final class TagEndViewModel_AssistedFactory_Factory implements Factory<TagEndViewModel_AssistedFactory> {
  private final Provider<TagEndRepository> repositoryProvider;

  public TagEndViewModel_AssistedFactory_Factory(Provider<TagEndRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TagEndViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static TagEndViewModel_AssistedFactory_Factory create(
      Provider<TagEndRepository> repositoryProvider) {
    return new TagEndViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static TagEndViewModel_AssistedFactory newInstance(Provider<TagEndRepository> repository) {
    return new TagEndViewModel_AssistedFactory(repository);
  }
}
