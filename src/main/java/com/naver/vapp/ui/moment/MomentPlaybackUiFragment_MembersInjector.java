package com.naver.vapp.ui.moment;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the navigator and playerManager fields. Each injection asks its Provider once, so the
 * fragment keeps whatever instance the binding scope returns.
 */
public final class MomentPlaybackUiFragment_MembersInjector implements MembersInjector<MomentPlaybackUiFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public MomentPlaybackUiFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<MomentPlaybackUiFragment> create(
      Provider<Navigator> navigatorProvider, Provider<PlayerManager> playerManagerProvider) {
    return new MomentPlaybackUiFragment_MembersInjector(navigatorProvider, playerManagerProvider);
  }

  @Override
  public void injectMembers(MomentPlaybackUiFragment instance) {
    // Fields are set one after another. Both must be set before any click handler runs, because
    // openChannel and openMomentPlayer use both.
    injectNavigator(instance, navigatorProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.MomentPlaybackUiFragment.navigator")
  public static void injectNavigator(MomentPlaybackUiFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.MomentPlaybackUiFragment.playerManager")
  public static void injectPlayerManager(MomentPlaybackUiFragment instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
