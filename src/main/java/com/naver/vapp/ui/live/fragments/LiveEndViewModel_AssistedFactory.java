package com.naver.vapp.ui.live.fragments;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * Builds LiveEndViewModel with the SavedStateHandle that is passed in at creation time; it needs
 * no other dependencies.
 */
public final class LiveEndViewModel_AssistedFactory implements ViewModelAssistedFactory<LiveEndViewModel> {
  @Inject
  public LiveEndViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  public LiveEndViewModel create(SavedStateHandle handle) {
    // A new ViewModel is made on every call; keeping one across configuration changes is left to
    // the ViewModel store.
    return new LiveEndViewModel(handle);
  }
}
