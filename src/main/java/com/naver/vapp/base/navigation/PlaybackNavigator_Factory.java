package com.naver.vapp.base.navigation;

import com.naver.vapp.base.playback.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new PlaybackNavigator from the PlayerManager the provider yields at that
 * call.
 */
public final class PlaybackNavigator_Factory implements Factory<PlaybackNavigator> {
  private final Provider<PlayerManager> playerManagerProvider;

  public PlaybackNavigator_Factory(Provider<PlayerManager> playerManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public PlaybackNavigator get() {
    return newInstance(playerManagerProvider.get());
  }

  public static PlaybackNavigator_Factory create(
      Provider<PlayerManager> playerManagerProvider) {
    return new PlaybackNavigator_Factory(playerManagerProvider);
  }

  /**
   * Static, so a caller that already holds a PlayerManager can build one without a provider.
   */
  public static PlaybackNavigator newInstance(PlayerManager playerManager) {
    return new PlaybackNavigator(playerManager);
  }
}
