package com.naver.vapp.ui.live;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets LiveActivity.navigator; the field must be non-private for the direct assignment below to
 * compile.
 */
public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {
  private final Provider<Navigator> navigatorProvider;

  public LiveActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LiveActivity> create(Provider<Navigator> navigatorProvider) {
    return new LiveActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LiveActivity instance) {
    // A fresh get() is called on every injection, so the scope of the Navigator binding decides
    // whether instances are shared.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.live.LiveActivity.navigator")
  public static void injectNavigator(LiveActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
