package com.naver.vapp.ui.home.search.tagend;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds TagEndViewModel. The SavedStateHandle is ignored, and the repository is fetched fresh
 * from the provider on each create.
 */
public final class TagEndViewModel_AssistedFactory implements ViewModelAssistedFactory<TagEndViewModel> {
  private final Provider<TagEndRepository> repositoryProvider;

  @Inject
  public TagEndViewModel_AssistedFactory(Provider<TagEndRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @NonNull
  @Override
  public TagEndViewModel create(SavedStateHandle arg0) {
    return new TagEndViewModel(repositoryProvider.get());
  }
}
