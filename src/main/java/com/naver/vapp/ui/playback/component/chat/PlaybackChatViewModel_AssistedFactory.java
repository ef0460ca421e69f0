package com.naver.vapp.ui.playback.component.chat;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates PlaybackChatViewModel when a ViewModel is requested under its class-name key.
 */
public final class PlaybackChatViewModel_AssistedFactory implements ViewModelAssistedFactory<PlaybackChatViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  @Inject
  public PlaybackChatViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @NonNull
  @Override
  public PlaybackChatViewModel create(SavedStateHandle handle) {
    // The handle is ignored; PlaybackContext is read from the provider at creation, not when this
    // factory is injected.
    return new PlaybackChatViewModel(this.playbackContextProvider.get());
  }
}
