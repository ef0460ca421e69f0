package com.naver.vapp.ui.channeltab.channelhome;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ChannelHomeFragment with a Navigator resolved from its provider; a fresh fragment is
 * made on every get().
 */
public final class ChannelHomeFragment_Factory implements Factory<ChannelHomeFragment> {
  private final Provider<Navigator> navigatorProvider;

  public ChannelHomeFragment_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ChannelHomeFragment get() {
    // The navigator is resolved per call, so the binding's scope decides whether fragments share
    // one instance.
    return newInstance(navigatorProvider.get());
  }

  public static ChannelHomeFragment_Factory create(Provider<Navigator> navigatorProvider) {
    return new ChannelHomeFragment_Factory(navigatorProvider);
  }

  /**
   * Lets callers construct the fragment directly with an explicit Navigator, skipping the
   * provider.
   */
  public static ChannelHomeFragment newInstance(Navigator navigator) {
    return new ChannelHomeFragment(navigator);
  }
}
