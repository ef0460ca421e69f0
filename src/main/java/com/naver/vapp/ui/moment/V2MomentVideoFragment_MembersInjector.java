package com.naver.vapp.ui.moment;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets V2MomentVideoFragment's injected fields from their providers.
 */
public final class V2MomentVideoFragment_MembersInjector implements MembersInjector<V2MomentVideoFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlayerLoader> playerLoaderProvider;

  public V2MomentVideoFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<PlayerLoader> playerLoaderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.playerLoaderProvider = playerLoaderProvider;
  }

  public static MembersInjector<V2MomentVideoFragment> create(
      Provider<Navigator> navigatorProvider, Provider<PlayerLoader> playerLoaderProvider) {
    return new V2MomentVideoFragment_MembersInjector(navigatorProvider, playerLoaderProvider);
  }

  /**
   * Navigator is set first, then playerLoader; both come fresh from the providers on each call.
   */
  @Override
  public void injectMembers(V2MomentVideoFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPlayerLoader(instance, playerLoaderProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.V2MomentVideoFragment.navigator")
  public static void injectNavigator(V2MomentVideoFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.V2MomentVideoFragment.playerLoader")
  public static void injectPlayerLoader(V2MomentVideoFragment instance,
      PlayerLoader playerLoader) {
    instance.playerLoader = playerLoader;
  }
}
