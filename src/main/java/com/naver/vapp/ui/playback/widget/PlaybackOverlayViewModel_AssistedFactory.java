package com.naver.vapp.ui.playback.widget;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.viewmodel.TimeBarViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds PlaybackOverlayViewModel for the Hilt ViewModel factory; the SavedStateHandle is accepted
 * but not passed on.
 */
public final class PlaybackOverlayViewModel_AssistedFactory implements ViewModelAssistedFactory<PlaybackOverlayViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<TimeBarViewModel> timeBarViewModelProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  @Inject
  public PlaybackOverlayViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider,
      Provider<TimeBarViewModel> timeBarViewModelProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.timeBarViewModelProvider = timeBarViewModelProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @NonNull
  @Override
  public PlaybackOverlayViewModel create(SavedStateHandle savedStateHandle) {
    // Each call draws fresh values from the providers, so scoping of each dependency decides
    // whether instances are shared.
    return new PlaybackOverlayViewModel(playbackContextProvider.get(), timeBarViewModelProvider.get(), playerManagerProvider.get());
  }
}
