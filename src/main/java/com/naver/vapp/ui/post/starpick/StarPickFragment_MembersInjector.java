package com.naver.vapp.ui.post.starpick;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class StarPickFragment_MembersInjector implements MembersInjector<StarPickFragment> {
  private final Provider<Navigator> navigatorProvider;

  public StarPickFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<StarPickFragment> create(Provider<Navigator> navigatorProvider) {
    return new StarPickFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(StarPickFragment instance) {
    // A fresh Navigator is requested from the provider on each injection.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.post.starpick.StarPickFragment.navigator")
  public static void injectNavigator(StarPickFragment instance, Navigator navigator) {
    // Writes the field directly, so navigator must not be private in StarPickFragment.
    instance.navigator = navigator;
  }
}
