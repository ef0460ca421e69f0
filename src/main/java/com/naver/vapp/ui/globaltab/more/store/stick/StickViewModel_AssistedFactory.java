package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds StickViewModel for Hilt; the SavedStateHandle is not used.
 */
public final class StickViewModel_AssistedFactory implements ViewModelAssistedFactory<StickViewModel> {
  private final Provider<StoreRepository> repositoryProvider;

  @Inject
  public StickViewModel_AssistedFactory(
      Provider<StoreRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @NonNull
  @Override
  public StickViewModel create(@NonNull SavedStateHandle handle) {
    // Takes a fresh repository from the provider on every create.
    return new StickViewModel(repositoryProvider.get());
  }
}
