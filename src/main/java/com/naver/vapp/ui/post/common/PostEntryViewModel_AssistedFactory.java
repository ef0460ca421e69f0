package com.naver.vapp.ui.post.common;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates PostEntryViewModel for the Hilt view model factory; the SavedStateHandle is accepted but
 * not passed on.
 */
public final class PostEntryViewModel_AssistedFactory implements ViewModelAssistedFactory<PostEntryViewModel> {
  private final Provider<PostEntryRepository> repositoryProvider;

  @Inject
  public PostEntryViewModel_AssistedFactory(Provider<PostEntryRepository> repository) {
    this.repositoryProvider = repository;
  }

  @NonNull
  @Override
  public PostEntryViewModel create(SavedStateHandle handle) {
      // Each view model gets the repository obtained at creation time, not when the factory was
      // built.
      return new PostEntryViewModel(repositoryProvider.get());
  }
}
