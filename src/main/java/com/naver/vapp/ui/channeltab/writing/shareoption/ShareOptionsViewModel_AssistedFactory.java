package com.naver.vapp.ui.channeltab.writing.shareoption;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Builds ShareOptionsViewModel from the SavedStateHandle passed in at creation time.
 */
public final class ShareOptionsViewModel_AssistedFactory implements ViewModelAssistedFactory<ShareOptionsViewModel> {
  @Inject
  public ShareOptionsViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  public ShareOptionsViewModel create(SavedStateHandle arg0) {
    return new ShareOptionsViewModel(arg0);
  }
}
