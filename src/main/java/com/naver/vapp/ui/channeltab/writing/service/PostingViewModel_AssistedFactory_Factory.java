package com.naver.vapp.ui.channeltab.writing.service;

import com.naver.vapp.ui.channeltab.writing.WritingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that keeps the provider itself, so the repository is not resolved when the
 * assisted factory is built.
 */
public final class PostingViewModel_AssistedFactory_Factory implements Factory<PostingViewModel_AssistedFactory> {
  private final Provider<WritingRepository> writingRepositoryProvider;

  public PostingViewModel_AssistedFactory_Factory(
      Provider<WritingRepository> writingRepositoryProvider) {
    this.writingRepositoryProvider = writingRepositoryProvider;
  }

  @Override
  public PostingViewModel_AssistedFactory get() {
    return newInstance(writingRepositoryProvider);
  }

  public static PostingViewModel_AssistedFactory_Factory create(
      Provider<WritingRepository> writingRepositoryProvider) {
    return new PostingViewModel_AssistedFactory_Factory(writingRepositoryProvider);
  }

  /**
   * The provider is passed through unresolved; the repository is only fetched when a view model is
   * created.
   */
  public static PostingViewModel_AssistedFactory newInstance(
      Provider<WritingRepository> writingRepositoryProvider) {
    return new PostingViewModel_AssistedFactory(writingRepositoryProvider);
  }
}
