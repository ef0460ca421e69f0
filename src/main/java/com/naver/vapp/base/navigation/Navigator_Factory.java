package com.naver.vapp.base.navigation;

import com.naver.vapp.base.playback.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new Navigator with a PlayerManager taken from the provider at that moment.
 * Whether that manager is shared depends on the provider's scope.
 */
public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<PlayerManager> playerManagerProvider;

  public Navigator_Factory(Provider<PlayerManager> playerManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public Navigator get() {
    return newInstance(playerManagerProvider.get());
  }

  public static Navigator_Factory create(Provider<PlayerManager> playerManagerProvider) {
    return new Navigator_Factory(playerManagerProvider);
  }

  public static Navigator newInstance(PlayerManager playerManager) {
    return new Navigator(playerManager);
  }
}
