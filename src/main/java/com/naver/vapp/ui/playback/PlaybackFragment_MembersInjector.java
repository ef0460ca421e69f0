package com.naver.vapp.ui.playback;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.reallightstick.RealLightStickManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes PlaybackFragment's three injected fields, fetching a fresh value from each provider on
 * every injection.
 */
public final class PlaybackFragment_MembersInjector implements MembersInjector<PlaybackFragment> {
  private final Provider<RealLightStickManager> realLightStickManagerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  public PlaybackFragment_MembersInjector(
      Provider<RealLightStickManager> realLightStickManagerProvider,
      Provider<PlayerManager> playerManagerProvider, Provider<Navigator> navigatorProvider) {
    this.realLightStickManagerProvider = realLightStickManagerProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PlaybackFragment> create(
      Provider<RealLightStickManager> realLightStickManagerProvider,
      Provider<PlayerManager> playerManagerProvider, Provider<Navigator> navigatorProvider) {
    return new PlaybackFragment_MembersInjector(realLightStickManagerProvider, playerManagerProvider, navigatorProvider);
  }

  /**
   * The fields are set in declaration order, and each provider is queried once per call.
   */
  @Override
  public void injectMembers(PlaybackFragment instance) {
    injectRealLightStickManager(instance, realLightStickManagerProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The signature ties this method to the named field, so a rename requires regeneration.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.playback.PlaybackFragment.realLightStickManager")
  public static void injectRealLightStickManager(PlaybackFragment instance,
      RealLightStickManager realLightStickManager) {
    instance.realLightStickManager = realLightStickManager;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.PlaybackFragment.playerManager")
  public static void injectPlayerManager(PlaybackFragment instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.PlaybackFragment.navigator")
  public static void injectNavigator(PlaybackFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
