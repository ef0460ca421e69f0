package com.naver.vapp.ui.playback.component.cardboard;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates CardboardViewModel when a ViewModel is requested under its class-name key.
 */
public final class CardboardViewModel_AssistedFactory implements ViewModelAssistedFactory<CardboardViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  @Inject
  public CardboardViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @NonNull
  @Override
  public CardboardViewModel create(SavedStateHandle handle) {
    // The saved-state handle is unused; PlaybackContext is read from the provider at creation, not
    // at injection.
    return new CardboardViewModel(this.playbackContextProvider.get());
  }
}
