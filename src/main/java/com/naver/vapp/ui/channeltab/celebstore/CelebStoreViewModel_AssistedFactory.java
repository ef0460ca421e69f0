package com.naver.vapp.ui.channeltab.celebstore;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds CelebStoreViewModel with the SavedStateHandle supplied per request, while the store
 * repository comes from the graph.
 */
public final class CelebStoreViewModel_AssistedFactory implements ViewModelAssistedFactory<CelebStoreViewModel> {
  private final Provider<StoreRepository> storeRepository;

  @Inject
  public CelebStoreViewModel_AssistedFactory(Provider<StoreRepository> storeRepository) {
    this.storeRepository = storeRepository;
  }

  @NonNull
  @Override
  public CelebStoreViewModel create(@NonNull SavedStateHandle savedStateHandle) {
    // The repository is fetched when the ViewModel is created, so each ViewModel gets whatever the
    // binding yields at that moment.
    return new CelebStoreViewModel(savedStateHandle, storeRepository.get());
  }
}
