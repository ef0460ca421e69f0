package com.naver.vapp.ui.channeltab.writing;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Combines the SavedStateHandle given at creation with an injected WritingRepository.
 */
public final class WritingViewModel_AssistedFactory implements ViewModelAssistedFactory<WritingViewModel> {
  private final Provider<WritingRepository> writingRepositoryProvider;

  @Inject
  public WritingViewModel_AssistedFactory(Provider<WritingRepository> writingRepositoryProvider) {
    this.writingRepositoryProvider = writingRepositoryProvider;
  }

  @Override
  @NonNull
  public WritingViewModel create(SavedStateHandle handle) {
    // The repository is fetched from its provider at each create(), not when this factory is
    // built.
    return new WritingViewModel(handle, writingRepositoryProvider.get());
  }
}
