package com.naver.vapp.ui.playback.component.liveend;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveEndOverlayFragment_MembersInjector implements MembersInjector<LiveEndOverlayFragment> {
  private final Provider<Navigator> navigatorProvider;

  public LiveEndOverlayFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LiveEndOverlayFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new LiveEndOverlayFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LiveEndOverlayFragment instance) {
    // A new navigator is fetched on each call; no caching takes place here.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.liveend.LiveEndOverlayFragment.navigator")
  public static void injectNavigator(LiveEndOverlayFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
