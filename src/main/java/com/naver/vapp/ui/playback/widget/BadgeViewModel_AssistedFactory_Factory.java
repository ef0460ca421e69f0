package com.naver.vapp.ui.playback.widget;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that hands out a new assisted factory on each get, passing the providers through
 * unchanged.
 */
public final class BadgeViewModel_AssistedFactory_Factory implements Factory<BadgeViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public BadgeViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public BadgeViewModel_AssistedFactory get() {
    // Providers are passed on, not resolved, so the playback context and player manager are read
    // only when a ViewModel is created.
    return newInstance(playbackContextProvider, playerManagerProvider);
  }

  public static BadgeViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new BadgeViewModel_AssistedFactory_Factory(playbackContextProvider, playerManagerProvider);
  }

  public static BadgeViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new BadgeViewModel_AssistedFactory(playbackContextProvider, playerManagerProvider);
  }
}
