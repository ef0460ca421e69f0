package com.naver.vapp.ui.channeltab.writing;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Builds WritingCommonViewModel from the SavedStateHandle supplied at creation time; it has no
 * other dependencies.
 */
public final class WritingCommonViewModel_AssistedFactory implements ViewModelAssistedFactory<WritingCommonViewModel> {
  @Inject
  public WritingCommonViewModel_AssistedFactory() {
  }

  @Override
  @NonNull
  public WritingCommonViewModel create(SavedStateHandle handle) {
    return new WritingCommonViewModel(handle);
  }
}
