package com.naver.vapp.ui.playback.menu;

import android.content.Context;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.reallightstick.RealLightStickManager;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PlaybackBottomMenu. Each get() builds a new menu, pulling one value from each
 * of the five providers.
 */
public final class PlaybackBottomMenu_Factory implements Factory<PlaybackBottomMenu> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider;

  private final Provider<RealLightStickManager> realLightStickManagerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<Context> contextProvider;

  public PlaybackBottomMenu_Factory(Provider<PlaybackContext> playbackContextProvider,
      Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider,
      Provider<RealLightStickManager> realLightStickManagerProvider,
      Provider<PlayerManager> playerManagerProvider, Provider<Context> contextProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.authorLanguageFilterManagerProvider = authorLanguageFilterManagerProvider;
    this.realLightStickManagerProvider = realLightStickManagerProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackBottomMenu get() {
    // Providers are resolved in constructor-argument order, so any scoping or side effects in them
    // happen on every call, not once per factory.
    return newInstance(playbackContextProvider.get(), authorLanguageFilterManagerProvider.get(), realLightStickManagerProvider.get(), playerManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point for the component. It only stores the providers and resolves nothing until
   * get() is called.
   */
  public static PlaybackBottomMenu_Factory create(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<AuthorLanguageFilterManager> authorLanguageFilterManagerProvider,
      Provider<RealLightStickManager> realLightStickManagerProvider,
      Provider<PlayerManager> playerManagerProvider, Provider<Context> contextProvider) {
    return new PlaybackBottomMenu_Factory(playbackContextProvider, authorLanguageFilterManagerProvider, realLightStickManagerProvider, playerManagerProvider, contextProvider);
  }

  /**
   * Builds the menu from already-resolved values, bypassing the providers. Argument order must
   * match the PlaybackBottomMenu constructor.
   */
  public static PlaybackBottomMenu newInstance(PlaybackContext playbackContext,
      AuthorLanguageFilterManager authorLanguageFilterManager,
      RealLightStickManager realLightStickManager, PlayerManager playerManager, Context context) {
    return new PlaybackBottomMenu(playbackContext, authorLanguageFilterManager, realLightStickManager, playerManager, context);
  }
}
