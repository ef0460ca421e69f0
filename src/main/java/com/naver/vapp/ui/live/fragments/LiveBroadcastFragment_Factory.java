package com.naver.vapp.ui.live.fragments;

import android.content.Context;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LiveBroadcastFragment with constructor injection of Navigator, then field injection of
 * the application context.
 */
public final class LiveBroadcastFragment_Factory implements Factory<LiveBroadcastFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> appContextProvider;

  public LiveBroadcastFragment_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> appContextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LiveBroadcastFragment get() {
    // The constructor runs first and appContext is set afterwards, so the fragment's constructor
    // must not read appContext.
    LiveBroadcastFragment instance = newInstance(navigatorProvider.get());
    LiveBroadcastFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static LiveBroadcastFragment_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Context> appContextProvider) {
    return new LiveBroadcastFragment_Factory(navigatorProvider, appContextProvider);
  }

  /**
   * Creates the fragment without field injection. Callers of this method must set appContext
   * themselves.
   */
  public static LiveBroadcastFragment newInstance(Navigator navigator) {
    return new LiveBroadcastFragment(navigator);
  }
}
