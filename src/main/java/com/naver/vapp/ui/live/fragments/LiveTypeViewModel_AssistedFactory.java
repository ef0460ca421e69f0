package com.naver.vapp.ui.live.fragments;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.live.LiveRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds LiveTypeViewModel from a SavedStateHandle that is passed in at creation time and a
 * LiveRepository.
 */
public final class LiveTypeViewModel_AssistedFactory implements ViewModelAssistedFactory<LiveTypeViewModel> {
  private final Provider<LiveRepository> liveRepository;

  @Inject
  public LiveTypeViewModel_AssistedFactory(Provider<LiveRepository> liveRepository) {
    this.liveRepository = liveRepository;
  }

  @NonNull
  @Override
  public LiveTypeViewModel create(SavedStateHandle handle) {
    // The repository is resolved only at this point, once per ViewModel that is created.
    return new LiveTypeViewModel(handle, liveRepository.get());
  }
}
