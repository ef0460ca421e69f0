package com.naver.vapp.ui.globaltab.discover;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates DiscoverViewModel with the given SavedStateHandle. It asks the provider for the
 * repository on each create call.
 */
public final class DiscoverViewModel_AssistedFactory implements ViewModelAssistedFactory<DiscoverViewModel> {
  private final Provider<DiscoverRepository> repositoryProvider;

  @Inject
  public DiscoverViewModel_AssistedFactory(Provider<DiscoverRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @NonNull
  @Override
  public DiscoverViewModel create(SavedStateHandle arg0) {
    return new DiscoverViewModel(arg0, repositoryProvider.get());
  }
}
