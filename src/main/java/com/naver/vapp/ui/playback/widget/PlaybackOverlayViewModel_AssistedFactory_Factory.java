package com.naver.vapp.ui.playback.widget;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.viewmodel.TimeBarViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that produces the assisted factory itself.
 */
public final class PlaybackOverlayViewModel_AssistedFactory_Factory implements Factory<PlaybackOverlayViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<TimeBarViewModel> timeBarViewModelProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public PlaybackOverlayViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<TimeBarViewModel> timeBarViewModelProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.timeBarViewModelProvider = timeBarViewModelProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public PlaybackOverlayViewModel_AssistedFactory get() {
    // Passes the providers themselves, not their values, so dependencies are resolved only when a
    // view model is created.
    return newInstance(playbackContextProvider, timeBarViewModelProvider, playerManagerProvider);
  }

  /**
   * Static entry used by the generated component to wire this factory.
   */
  public static PlaybackOverlayViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<TimeBarViewModel> timeBarViewModelProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new PlaybackOverlayViewModel_AssistedFactory_Factory(playbackContextProvider, timeBarViewModelProvider, playerManagerProvider);
  }

  /**
   * Creates a new assisted factory on each call; nothing here caches it.
   */
  public static PlaybackOverlayViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<TimeBarViewModel> timeBarViewModelProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new PlaybackOverlayViewModel_AssistedFactory(playbackContextProvider, timeBarViewModelProvider, playerManagerProvider);
  }
}
