package com.naver.vapp.ui.playback.component.chat;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted view-model factory; every get() returns a new factory instance.
 */
public final class PlaybackChatViewModel_AssistedFactory_Factory implements Factory<PlaybackChatViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  public PlaybackChatViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @Override
  public PlaybackChatViewModel_AssistedFactory get() {
    // The provider itself is passed, not a resolved PlaybackContext, so the factory can fetch a
    // fresh context each time it builds a view model.
    return newInstance(playbackContextProvider);
  }

  public static PlaybackChatViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider) {
    return new PlaybackChatViewModel_AssistedFactory_Factory(playbackContextProvider);
  }

  public static PlaybackChatViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContext) {
    return new PlaybackChatViewModel_AssistedFactory(playbackContext);
  }
}
