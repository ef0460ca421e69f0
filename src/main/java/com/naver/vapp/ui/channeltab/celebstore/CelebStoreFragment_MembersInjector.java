package com.naver.vapp.ui.channeltab.celebstore;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes the navigator field directly, so that field must stay non-private and keep its name.
 */
public final class CelebStoreFragment_MembersInjector implements MembersInjector<CelebStoreFragment> {
  private final Provider<Navigator> navigatorProvider;

  public CelebStoreFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CelebStoreFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new CelebStoreFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(CelebStoreFragment instance) {
    // A provider lookup on every injection; the result is not shared unless the binding is scoped.
    setNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.channeltab.celebstore.CelebStoreFragment.navigator")
  public static void setNavigator(CelebStoreFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
