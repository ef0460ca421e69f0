package com.naver.vapp.base.store.buycoin;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BuyCoinViewModel for the Hilt view model factory, which looks this factory up by class
 * name.
 */
public final class BuyCoinViewModel_AssistedFactory implements ViewModelAssistedFactory<BuyCoinViewModel> {
  private final Provider<StoreRepository> storeRepository;

  @Inject
  public BuyCoinViewModel_AssistedFactory(Provider<StoreRepository> storeRepository) {
    this.storeRepository = storeRepository;
  }

  @NonNull
  @Override
  public BuyCoinViewModel create(@NonNull SavedStateHandle arg0) {
    // The SavedStateHandle is ignored; each call asks the provider for a repository, so scoping of
    // StoreRepository decides whether instances are shared.
    return new BuyCoinViewModel(storeRepository.get());
  }
}
