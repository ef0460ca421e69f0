package com.naver.vapp.ui.post.common;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands the Provider itself to the assisted factory, so the repository is resolved lazily, once
 * per view model.
 */
public final class PostEntryViewModel_AssistedFactory_Factory implements Factory<PostEntryViewModel_AssistedFactory> {
  private final Provider<PostEntryRepository> repositoryProvider;

  public PostEntryViewModel_AssistedFactory_Factory(
      Provider<PostEntryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostEntryViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static PostEntryViewModel_AssistedFactory_Factory create(
      Provider<PostEntryRepository> repositoryProvider) {
    return new PostEntryViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static PostEntryViewModel_AssistedFactory newInstance(
      Provider<PostEntryRepository> repository) {
    return new PostEntryViewModel_AssistedFactory(repository);
  }
}
