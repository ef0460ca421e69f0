package com.naver.vapp.ui.globaltab.more.store;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds StoreMainViewModel with its SavedStateHandle, fetching a repository from the provider
 * each time create is called.
 */
public final class StoreMainViewModel_AssistedFactory implements ViewModelAssistedFactory<StoreMainViewModel> {
    public final Provider<StoreRepository> repositoryProvider;

    @Inject
    public StoreMainViewModel_AssistedFactory(Provider<StoreRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public StoreMainViewModel create(SavedStateHandle handle) {
        return new StoreMainViewModel(handle, repositoryProvider.get());
    }
}
