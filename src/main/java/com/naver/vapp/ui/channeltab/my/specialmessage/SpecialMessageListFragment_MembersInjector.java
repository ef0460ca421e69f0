package com.naver.vapp.ui.channeltab.my.specialmessage;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes the fragment's injected navigator field. The field must stay non-private, because it is
 * assigned directly here.
 */
public final class SpecialMessageListFragment_MembersInjector implements MembersInjector<SpecialMessageListFragment> {
  private final Provider<Navigator> navigatorProvider;

  public SpecialMessageListFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SpecialMessageListFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new SpecialMessageListFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SpecialMessageListFragment instance) {
    // Asks the provider for a navigator on every injection, so scoping decides whether instances
    // are shared.
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListFragment.navigator")
  public static void injectNavigator(SpecialMessageListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
