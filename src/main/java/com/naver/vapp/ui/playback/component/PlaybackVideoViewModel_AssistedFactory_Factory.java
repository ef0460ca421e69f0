package com.naver.vapp.ui.playback.component;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

// This class is generated
public final class PlaybackVideoViewModel_AssistedFactory_Factory implements Factory<PlaybackVideoViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  public PlaybackVideoViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @Override
  public PlaybackVideoViewModel_AssistedFactory get() {
    // Each call returns a new factory that wraps the same provider.
    return newInstance(playbackContextProvider);
  }

  public static PlaybackVideoViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider) {
    return new PlaybackVideoViewModel_AssistedFactory_Factory(playbackContextProvider);
  }

  /**
   * Passes the provider through unresolved, so the playback context is fetched only when the view
   * model is created.
   */
  public static PlaybackVideoViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider) {
    return new PlaybackVideoViewModel_AssistedFactory(playbackContextProvider);
  }
}
