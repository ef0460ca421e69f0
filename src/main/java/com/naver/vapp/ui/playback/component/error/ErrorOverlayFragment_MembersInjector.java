package com.naver.vapp.ui.playback.component.error;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes injected fields directly, so navigator, pc and playerManager must stay non-private with
 * these exact names.
 */
public final class ErrorOverlayFragment_MembersInjector implements MembersInjector<ErrorOverlayFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlaybackContext> pcProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public ErrorOverlayFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PlaybackContext> pcProvider, Provider<PlayerManager> playerManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.pcProvider = pcProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<ErrorOverlayFragment> create(Provider<Navigator> navigatorProvider,
      Provider<PlaybackContext> pcProvider, Provider<PlayerManager> playerManagerProvider) {
    return new ErrorOverlayFragment_MembersInjector(navigatorProvider, pcProvider, playerManagerProvider);
  }

  @Override
  public void injectMembers(ErrorOverlayFragment instance) {
    // All three dependencies are resolved eagerly, in field order, each time a fragment is
    // injected.
    injectNavigator(instance, navigatorProvider.get());
    injectPc(instance, pcProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.error.ErrorOverlayFragment.navigator")
  public static void injectNavigator(ErrorOverlayFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.error.ErrorOverlayFragment.pc")
  public static void injectPc(ErrorOverlayFragment instance, PlaybackContext pc) {
    instance.pc = pc;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.error.ErrorOverlayFragment.playerManager")
  public static void injectPlayerManager(ErrorOverlayFragment instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
