package com.naver.vapp.ui.globaltab.more.store.main;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the view model with the SavedStateHandle supplied at creation time plus a repository
 * resolved per create call.
 */
public final class GlobalStoreViewModel_AssistedFactory implements ViewModelAssistedFactory<GlobalStoreViewModel> {
  private final Provider<StoreRepository> storeRepository;

  @Inject
  public GlobalStoreViewModel_AssistedFactory(Provider<StoreRepository> storeRepository) {
    this.storeRepository = storeRepository;
  }

  @NonNull
  @Override
  public GlobalStoreViewModel create(@NonNull SavedStateHandle savedStateHandle) {
    return new GlobalStoreViewModel(savedStateHandle,
        storeRepository.get());
  }
}
