package com.naver.vapp.ui.live;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the assisted factory itself; the Provider is passed on unresolved so that Navigator is
 * looked up later, in create.
 */
public final class LiveViewModel_AssistedFactory_Factory implements Factory<LiveViewModel_AssistedFactory> {
  private final Provider<Navigator> navigatorProvider;

  public LiveViewModel_AssistedFactory_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LiveViewModel_AssistedFactory get() {
    return newInstance(navigatorProvider);
  }

  public static LiveViewModel_AssistedFactory_Factory create(Provider<Navigator> navigatorProvider) {
    return new LiveViewModel_AssistedFactory_Factory(navigatorProvider);
  }

  public static LiveViewModel_AssistedFactory newInstance(Provider<Navigator> navigatorProvider) {
    return new LiveViewModel_AssistedFactory(navigatorProvider);
  }
}
