package com.naver.vapp.ui.globaltab.more.store.vliveplus;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.ChannelVideoListRepository;
import com.naver.vapp.ui.globaltab.more.store.StoreRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Keeps Providers rather than instances, so both repositories are fetched only when a ViewModel is
 * created.
 */
public final class ProductViewModel_AssistedFactory implements ViewModelAssistedFactory<ProductViewModel> {
  private final Provider<StoreRepository> storeRepository;

  private final Provider<ChannelVideoListRepository> videoListRepository;

  @Inject
  public ProductViewModel_AssistedFactory(Provider<StoreRepository> storeRepository,
      Provider<ChannelVideoListRepository> videoListRepository) {
    this.storeRepository = storeRepository;
    this.videoListRepository = videoListRepository;
  }

  @Override
  @NonNull
  public ProductViewModel create(SavedStateHandle handle) {
    // Every create call asks each provider again, and the handle is passed through unchanged.
    return new ProductViewModel(handle, storeRepository.get(), videoListRepository.get());
  }
}
