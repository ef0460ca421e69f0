package com.naver.vapp.base.navigation;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PlaybackHostFragment_MembersInjector implements MembersInjector<PlaybackHostFragment> {
  private final Provider<Navigator> navigatorProvider;

  public PlaybackHostFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PlaybackHostFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new PlaybackHostFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PlaybackHostFragment instance) {
    // The provider is read at injection time, not at construction, so each fragment receives
    // whatever it yields then.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.base.navigation.PlaybackHostFragment.navigator")
  public static void injectNavigator(PlaybackHostFragment instance, Navigator navigator) {
    // The field is written directly, so navigator must stay visible within this package and must
    // not be private.
    instance.navigator = navigator;
  }
}
