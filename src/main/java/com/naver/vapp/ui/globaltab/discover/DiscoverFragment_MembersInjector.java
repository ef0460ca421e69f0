package com.naver.vapp.ui.globaltab.discover;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets DiscoverFragment's injected fields. Each provider is queried once per injectMembers call.
 */
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  public DiscoverFragment_MembersInjector(Provider<PlayerManager> playerManagerProvider,
      Provider<Navigator> navigatorProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<PlayerManager> playerManagerProvider, Provider<Navigator> navigatorProvider) {
    return new DiscoverFragment_MembersInjector(playerManagerProvider, navigatorProvider);
  }

  /**
   * A fresh instance from each provider, as scoped by the bindings, is assigned on every
   * injection.
   */
  @Override
  public void injectMembers(DiscoverFragment instance) {
    injectPlayerManager(instance, playerManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.discover.DiscoverFragment.playerManager")
  public static void injectPlayerManager(DiscoverFragment instance, PlayerManager playerManager) {
    // Writes the field directly, so the field must not be private.
    instance.playerManager = playerManager;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.discover.DiscoverFragment.navigator")
  public static void injectNavigator(DiscoverFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
