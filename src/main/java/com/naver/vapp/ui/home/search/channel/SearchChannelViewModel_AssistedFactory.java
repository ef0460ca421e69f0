package com.naver.vapp.ui.home.search.channel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.home.search.SearchRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds a Provider, so each SearchChannelViewModel gets its repository at creation time and not
 * when this factory is built.
 */
public final class SearchChannelViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchChannelViewModel> {
  private final Provider<SearchRepository> repository;

  @Inject
  public SearchChannelViewModel_AssistedFactory(Provider<SearchRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public SearchChannelViewModel create(SavedStateHandle handle) {
    // The handle is unused; only the repository reaches the ViewModel.
    return new SearchChannelViewModel(repository.get());
  }
}
