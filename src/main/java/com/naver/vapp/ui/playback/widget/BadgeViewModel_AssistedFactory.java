package com.naver.vapp.ui.playback.widget;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds BadgeViewModel from its two providers; the SavedStateHandle passed to create is ignored.
 */
public final class BadgeViewModel_AssistedFactory implements ViewModelAssistedFactory<BadgeViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  @Inject
  public BadgeViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @NonNull
  @Override
  public BadgeViewModel create(SavedStateHandle handle) {
    // Each call gets new values from both providers, so every ViewModel built here gets its own
    // lookups.
    return new BadgeViewModel(playbackContextProvider.get(), playerManagerProvider.get());
  }
}
