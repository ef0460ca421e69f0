package com.naver.vapp.ui.globaltab.more.store.main;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects only the navigator field; the provider is asked once per injectMembers call.
 */
public final class GlobalStoreFragment_MembersInjector implements MembersInjector<GlobalStoreFragment> {
  private final Provider<Navigator> navigatorProvider;

  public GlobalStoreFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<GlobalStoreFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new GlobalStoreFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(GlobalStoreFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The signature names the target field, so renaming it requires regenerating this injector.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreFragment.navigator")
  public static void injectNavigator(GlobalStoreFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
