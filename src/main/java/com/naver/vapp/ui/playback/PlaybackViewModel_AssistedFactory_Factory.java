package com.naver.vapp.ui.playback;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.ui.playback.menu.PlaybackBottomMenu;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PlaybackViewModel_AssistedFactory, passing providers instead of instances so dependencies
 * are resolved when each view model is created.
 */
public final class PlaybackViewModel_AssistedFactory_Factory implements Factory<PlaybackViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> pcProvider;

  private final Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<PlaybackBottomMenu> playbackBottomMenuProvider;

  private final Provider<PlaybackEvent> playbackEventProvider;

  public PlaybackViewModel_AssistedFactory_Factory(Provider<PlaybackContext> pcProvider,
      Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackBottomMenu> playbackBottomMenuProvider,
      Provider<PlaybackEvent> playbackEventProvider) {
    this.pcProvider = pcProvider;
    this.authorLanguageFilterManagerProvider = authorLanguageFilterManagerProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.playbackBottomMenuProvider = playbackBottomMenuProvider;
    this.playbackEventProvider = playbackEventProvider;
  }

  @Override
  public PlaybackViewModel_AssistedFactory get() {
    // The providers themselves are forwarded, so no dependency is built when the assisted factory
    // is created.
    return newInstance(pcProvider, authorLanguageFilterManagerProvider, playerManagerProvider, playbackBottomMenuProvider, playbackEventProvider);
  }

  public static PlaybackViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> pcProvider,
      Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackBottomMenu> playbackBottomMenuProvider,
      Provider<PlaybackEvent> playbackEventProvider) {
    return new PlaybackViewModel_AssistedFactory_Factory(pcProvider, authorLanguageFilterManagerProvider, playerManagerProvider, playbackBottomMenuProvider, playbackEventProvider);
  }

  /**
   * Its arguments are providers, so each view model the assisted factory creates can obtain its
   * own objects.
   */
  public static PlaybackViewModel_AssistedFactory newInstance(Provider<PlaybackContext> pc,
      Provider<AuthorLanguageFilterManager> authorLanguageFilterManager,
      Provider<PlayerManager> playerManager, Provider<PlaybackBottomMenu> playbackBottomMenu,
      Provider<PlaybackEvent> playbackEvent) {
    return new PlaybackViewModel_AssistedFactory(pc, authorLanguageFilterManager, playerManager, playbackBottomMenu, playbackEvent);
  }
}
