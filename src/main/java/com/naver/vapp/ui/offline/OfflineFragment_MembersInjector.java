package com.naver.vapp.ui.offline;

import com.naver.vapp.base.playback.PlayerManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets OfflineFragment's injected fields, fetching a PlayerManager from the provider on every
 * injection.
 */
public final class OfflineFragment_MembersInjector implements MembersInjector<OfflineFragment> {
  private final Provider<PlayerManager> playerManagerProvider;

  public OfflineFragment_MembersInjector(Provider<PlayerManager> playerManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<OfflineFragment> create(
      Provider<PlayerManager> playerManagerProvider) {
    return new OfflineFragment_MembersInjector(playerManagerProvider);
  }

  @Override
  public void injectMembers(OfflineFragment instance) {
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * The signature names the exact field written, so renaming that field means regenerating this
   * class.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.offline.OfflineFragment.playerManager")
  public static void injectPlayerManager(OfflineFragment instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
