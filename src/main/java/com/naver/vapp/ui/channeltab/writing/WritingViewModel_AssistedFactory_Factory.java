package com.naver.vapp.ui.channeltab.writing;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the provider itself on, not a value, so the repository is resolved later per ViewModel.
 */
public final class WritingViewModel_AssistedFactory_Factory implements Factory<WritingViewModel_AssistedFactory> {
  private final Provider<WritingRepository> writingRepositoryProvider;

  public WritingViewModel_AssistedFactory_Factory(
      Provider<WritingRepository> writingRepositoryProvider) {
    this.writingRepositoryProvider = writingRepositoryProvider;
  }

  @Override
  public WritingViewModel_AssistedFactory get() {
    return newInstance(writingRepositoryProvider);
  }

  public static WritingViewModel_AssistedFactory_Factory create(
      Provider<WritingRepository> writingRepositoryProvider) {
    return new WritingViewModel_AssistedFactory_Factory(writingRepositoryProvider);
  }

  public static WritingViewModel_AssistedFactory newInstance(
      Provider<WritingRepository> writingRepositoryProvider) {
    return new WritingViewModel_AssistedFactory(writingRepositoryProvider);
  }
}
