package com.naver.vapp.ui.globaltab.more.store.fanship;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the view model with the SavedStateHandle supplied at creation time plus a repository
 * resolved from the graph.
 */
public final class FanshipDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<FanshipDetailViewModel> {
  private final Provider<StoreRepository> storeRepository;

  @Inject
  public FanshipDetailViewModel_AssistedFactory(Provider<StoreRepository> storeRepository) {
    this.storeRepository = storeRepository;
  }

  @NonNull
  @Override
  public FanshipDetailViewModel create(@NonNull SavedStateHandle savedStateHandle) {
    // The repository is fetched per create call, not cached in this factory.
    return new FanshipDetailViewModel(savedStateHandle,
        storeRepository.get());
  }
}
