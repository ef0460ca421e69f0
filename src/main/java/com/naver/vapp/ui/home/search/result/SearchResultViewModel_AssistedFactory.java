package com.naver.vapp.ui.home.search.result;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.home.search.SearchRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds a Provider rather than a repository so nothing is built until a ViewModel is actually
 * created.
 */
public final class SearchResultViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchResultViewModel> {
  private final Provider<SearchRepository> repository;

  @Inject
  public SearchResultViewModel_AssistedFactory(Provider<SearchRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public SearchResultViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored; each call gets a repository from the provider, so sharing
    // depends on how SearchRepository is scoped.
    return new SearchResultViewModel(repository.get());
  }
}
