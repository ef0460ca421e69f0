package com.naver.vapp.ui.playback;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hilt view model factory for PlaybackLiveChatViewModel. The SavedStateHandle it receives is not
 * passed on to the view model.
 */
public final class PlaybackLiveChatViewModel_AssistedFactory implements ViewModelAssistedFactory<PlaybackLiveChatViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<PlaybackEvent> playbackEventProvider;

  @Inject
  public PlaybackLiveChatViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider,
      Provider<PlaybackEvent> playbackEventProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.playbackEventProvider = playbackEventProvider;
  }

  @Override
  @NonNull
  public PlaybackLiveChatViewModel create(SavedStateHandle savedStateHandle) {
    // Every create asks both providers again. Whether view models share a PlaybackContext or
    // PlaybackEvent therefore depends on how those bindings are scoped.
    return new PlaybackLiveChatViewModel(playbackContextProvider.get(), playbackEventProvider.get());
  }
}
