package com.naver.vapp.ui.globaltab.more.store.search;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds StoreSearchViewModel with the SavedStateHandle supplied at creation time and a repository
 * taken from the provider.
 */
public final class StoreSearchViewModel_AssistedFactory implements ViewModelAssistedFactory<StoreSearchViewModel> {
  public final Provider<StoreRepository> storeRepositoryProvider;

  @Inject
  public StoreSearchViewModel_AssistedFactory(Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @NonNull
  @Override
  public StoreSearchViewModel create(SavedStateHandle handle) {
    // A repository is fetched from the provider on every create call, so each ViewModel gets
    // whatever instance the provider returns then.
    return new StoreSearchViewModel(handle, storeRepositoryProvider.get());
  }
}
