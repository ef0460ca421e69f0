package com.naver.vapp.ui.playback.thumbnailseek;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores the provider unresolved, so the PlaybackContext is fetched only when a view model is
 * created.
 */
public final class ThumbnailSeekViewModel_AssistedFactory_Factory implements Factory<ThumbnailSeekViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  public ThumbnailSeekViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @Override
  public ThumbnailSeekViewModel_AssistedFactory get() {
    // Passes the provider through so that each create call resolves it again.
    return newInstance(playbackContextProvider);
  }

  public static ThumbnailSeekViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider) {
    return new ThumbnailSeekViewModel_AssistedFactory_Factory(playbackContextProvider);
  }

  public static ThumbnailSeekViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider) {
    return new ThumbnailSeekViewModel_AssistedFactory(playbackContextProvider);
  }
}
