package com.naver.vapp.ui.moment;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets MomentUploadFragment's injected fields from their providers.
 */
public final class MomentUploadFragment_MembersInjector implements MembersInjector<MomentUploadFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public MomentUploadFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<MomentUploadFragment> create(
      Provider<Navigator> navigatorProvider, Provider<PlayerManager> playerManagerProvider) {
    return new MomentUploadFragment_MembersInjector(navigatorProvider, playerManagerProvider);
  }

  /**
   * Each call asks the providers again, so scoping decides whether the instances are shared.
   */
  @Override
  public void injectMembers(MomentUploadFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.MomentUploadFragment.navigator")
  public static void injectNavigator(MomentUploadFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.MomentUploadFragment.playerManager")
  public static void injectPlayerManager(MomentUploadFragment instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
