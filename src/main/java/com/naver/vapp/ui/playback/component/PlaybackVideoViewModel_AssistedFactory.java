package com.naver.vapp.ui.playback.component;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

// This class is generated
public final class PlaybackVideoViewModel_AssistedFactory implements
    ViewModelAssistedFactory<PlaybackVideoViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  @Inject
  public PlaybackVideoViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @NonNull
  @Override
  public PlaybackVideoViewModel create(SavedStateHandle input) {
    // The SavedStateHandle is unused. Only the playback context is passed to the view model.
    return new PlaybackVideoViewModel(playbackContextProvider.get());
  }
}
