package com.naver.vapp.ui.globaltab.feed.guesthome;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GuestHome from the navigator binding.
 */
public final class GuestHome_Factory implements Factory<GuestHome> {
  private final Provider<Navigator> navigatorProvider;

  public GuestHome_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public GuestHome get() {
    // Asks for a navigator on every call. Whether instances are shared depends on how GuestHome is
    // scoped.
    return newInstance(navigatorProvider.get());
  }

  public static GuestHome_Factory create(Provider<Navigator> navigatorProvider) {
    return new GuestHome_Factory(navigatorProvider);
  }

  public static GuestHome newInstance(Navigator navigator) {
    return new GuestHome(navigator);
  }
}
