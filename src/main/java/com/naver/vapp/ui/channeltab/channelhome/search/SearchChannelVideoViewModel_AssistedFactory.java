package com.naver.vapp.ui.channeltab.channelhome.search;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The handle passed to create is ignored; the ViewModel is built from the repository alone.
 */
public final class SearchChannelVideoViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchChannelVideoViewModel> {
  private final Provider<SearchChannelVideoRepository> repository;

  @Inject
  public SearchChannelVideoViewModel_AssistedFactory(
      Provider<SearchChannelVideoRepository> repository) {
    this.repository = repository;
  }

  @Override
  @NonNull
  public SearchChannelVideoViewModel create(SavedStateHandle arg0) {
    // A repository is pulled per ViewModel, not shared across instances created by this factory.
    return new SearchChannelVideoViewModel(repository.get());
  }
}
