package com.naver.vapp.ui.playback.component.liveend;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LiveEndOverlayViewModel_AssistedFactory implements ViewModelAssistedFactory<LiveEndOverlayViewModel> {
  private final Provider<PlaybackContext> pcProvider;

  private final Provider<RxFanship> fanshipProvider;

  @Inject
  public LiveEndOverlayViewModel_AssistedFactory(Provider<PlaybackContext> pcProvider,
      Provider<RxFanship> fanshipProvider) {
    this.pcProvider = pcProvider;
    this.fanshipProvider = fanshipProvider;
  }

  @NonNull
  @Override
  public LiveEndOverlayViewModel create(SavedStateHandle savedStateHandle) {
    // Both dependencies are fetched on every create; the saved-state handle is not used.
    return new LiveEndOverlayViewModel(pcProvider.get(), fanshipProvider.get());
  }
}
