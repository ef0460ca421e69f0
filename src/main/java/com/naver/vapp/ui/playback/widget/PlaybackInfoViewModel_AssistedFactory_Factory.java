package com.naver.vapp.ui.playback.widget;

import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it hands the providers through unchanged rather than
 * resolving them.
 */
public final class PlaybackInfoViewModel_AssistedFactory_Factory implements Factory<PlaybackInfoViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<NoticesDBManager> noticesDBManagerProvider;

  public PlaybackInfoViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<NoticesDBManager> noticesDBManagerProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.noticesDBManagerProvider = noticesDBManagerProvider;
  }

  @Override
  public PlaybackInfoViewModel_AssistedFactory get() {
    // Passes the Provider objects themselves, not their values, so nothing is resolved until a
    // view model is created.
    return newInstance(playbackContextProvider, noticesDBManagerProvider);
  }

  /**
   * Static entry used by the component to wire the two providers once.
   */
  public static PlaybackInfoViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<NoticesDBManager> noticesDBManagerProvider) {
    return new PlaybackInfoViewModel_AssistedFactory_Factory(playbackContextProvider, noticesDBManagerProvider);
  }

  /**
   * Direct construction path that skips the Factory wrapper; arguments must stay in the same order
   * as the constructor.
   */
  public static PlaybackInfoViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<NoticesDBManager> noticesDBManagerProvider) {
    return new PlaybackInfoViewModel_AssistedFactory(playbackContextProvider, noticesDBManagerProvider);
  }
}
