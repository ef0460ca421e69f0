package com.naver.vapp.ui.live.fragments;

import android.content.Context;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LiveEndFragment with constructor injection of Navigator, then field injection of the
 * application context.
 */
public final class LiveEndFragment_Factory implements Factory<LiveEndFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> appContextProvider;

  public LiveEndFragment_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> appContextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LiveEndFragment get() {
    // The constructor runs first and appContext is set afterwards, so the fragment's constructor
    // must not read appContext.
    LiveEndFragment instance = newInstance(navigatorProvider.get());
    LiveEndFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static LiveEndFragment_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Context> appContextProvider) {
    return new LiveEndFragment_Factory(navigatorProvider, appContextProvider);
  }

  /**
   * Creates the fragment without field injection. Callers of this method must set appContext
   * themselves.
   */
  public static LiveEndFragment newInstance(Navigator navigator) {
    return new LiveEndFragment(navigator);
  }
}
