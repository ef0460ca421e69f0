package com.naver.vapp.ui.moment.exception;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.navigation.PlaybackNavigator;
import com.naver.vapp.base.playback.PlayerManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets MomentEmptyExceptionFragment's navigator, playbackNavigator and playerManager fields from
 * providers.
 */
public final class MomentEmptyExceptionFragment_MembersInjector implements MembersInjector<MomentEmptyExceptionFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlaybackNavigator> playbackNavigatorProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public MomentEmptyExceptionFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PlaybackNavigator> playbackNavigatorProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<MomentEmptyExceptionFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<PlaybackNavigator> playbackNavigatorProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new MomentEmptyExceptionFragment_MembersInjector(navigatorProvider, playbackNavigatorProvider, playerManagerProvider);
  }

  /**
   * Fields are set in declaration order, each from a fresh provider call.
   */
  @Override
  public void injectMembers(MomentEmptyExceptionFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPlaybackNavigator(instance, playbackNavigatorProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.exception.MomentEmptyExceptionFragment.navigator")
  public static void injectNavigator(MomentEmptyExceptionFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.exception.MomentEmptyExceptionFragment.playbackNavigator")
  public static void injectPlaybackNavigator(MomentEmptyExceptionFragment instance,
      PlaybackNavigator playbackNavigator) {
    instance.playbackNavigator = playbackNavigator;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.exception.MomentEmptyExceptionFragment.playerManager")
  public static void injectPlayerManager(MomentEmptyExceptionFragment instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
