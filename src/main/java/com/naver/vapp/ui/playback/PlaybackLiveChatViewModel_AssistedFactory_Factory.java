package com.naver.vapp.ui.playback;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that only passes the providers along without calling them. No PlaybackContext or
 * PlaybackEvent is built until a view model is created.
 */
public final class PlaybackLiveChatViewModel_AssistedFactory_Factory implements Factory<PlaybackLiveChatViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<PlaybackEvent> playbackEventProvider;

  public PlaybackLiveChatViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<PlaybackEvent> playbackEventProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.playbackEventProvider = playbackEventProvider;
  }

  @Override
  public PlaybackLiveChatViewModel_AssistedFactory get() {
    // Every get returns a new assisted factory. The same providers are passed to each one.
    return newInstance(playbackContextProvider, playbackEventProvider);
  }

  public static PlaybackLiveChatViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<PlaybackEvent> playbackEventProvider) {
    return new PlaybackLiveChatViewModel_AssistedFactory_Factory(playbackContextProvider, playbackEventProvider);
  }

  public static PlaybackLiveChatViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<PlaybackEvent> playbackEventProvider) {
    return new PlaybackLiveChatViewModel_AssistedFactory(playbackContextProvider, playbackEventProvider);
  }
}
