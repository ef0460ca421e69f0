package com.naver.vapp.base.playback.service;

import com.naver.vapp.base.playback.PlayerManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets PlayerService.playerManager from its provider. One get() is made on each injectMembers
 * call.
 */
public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  private final Provider<PlayerManager> playerManagerProvider;

  public PlayerService_MembersInjector(Provider<PlayerManager> playerManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<PlayerService> create(
      Provider<PlayerManager> playerManagerProvider) {
    return new PlayerService_MembersInjector(playerManagerProvider);
  }

  @Override
  public void injectMembers(PlayerService instance) {
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.base.playback.service.PlayerService.playerManager")
  public static void injectPlayerManager(PlayerService instance, PlayerManager playerManager) {
    // Writes the field directly, so it must not be private on PlayerService.
    instance.playerManager = playerManager;
  }
}
