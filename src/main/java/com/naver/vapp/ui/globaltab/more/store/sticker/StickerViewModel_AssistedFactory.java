package com.naver.vapp.ui.globaltab.more.store.sticker;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds StickerViewModel from the saved state handle Hilt passes in, with a StoreRepository taken
 * from the provider.
 */
public final class StickerViewModel_AssistedFactory implements ViewModelAssistedFactory<StickerViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  @Inject
  public StickerViewModel_AssistedFactory(Provider<StoreRepository> storeRepository) {
    this.storeRepositoryProvider = storeRepository;
  }

  @NonNull
  @Override
  public StickerViewModel create(SavedStateHandle arg0) {
    // The provider is read on every create call, so each view model gets whatever instance the
    // provider yields at that moment.
    return new StickerViewModel(arg0, storeRepositoryProvider.get());
  }
}
