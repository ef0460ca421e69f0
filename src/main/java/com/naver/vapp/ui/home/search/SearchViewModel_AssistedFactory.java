package com.naver.vapp.ui.home.search;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Keeps the Provider instead of a repository, so every ViewModel created here receives the
 * repository available at the time it is made.
 */
public final class SearchViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchViewModel> {
  private final Provider<SearchRepository> repository;

  @Inject
  public SearchViewModel_AssistedFactory(Provider<SearchRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public SearchViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored; this ViewModel takes only the repository.
    return new SearchViewModel(repository.get());
  }
}
