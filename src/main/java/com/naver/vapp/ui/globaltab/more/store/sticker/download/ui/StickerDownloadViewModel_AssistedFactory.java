package com.naver.vapp.ui.globaltab.more.store.sticker.download.ui;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Builds StickerDownloadViewModel from the SavedStateHandle alone; it takes no injected
 * dependencies.
 */
public final class StickerDownloadViewModel_AssistedFactory implements ViewModelAssistedFactory<StickerDownloadViewModel> {
  @Inject
  public StickerDownloadViewModel_AssistedFactory() {
  }

  @Override
  @NonNull
  public StickerDownloadViewModel create(SavedStateHandle handle) {
    return new StickerDownloadViewModel(handle);
  }
}
