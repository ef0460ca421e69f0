package com.naver.vapp.ui.live.fragments;

import android.content.Context;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LiveTypeFragment through its constructor, with a Navigator, and then injects the
 * appContext field.
 */
public final class LiveTypeFragment_Factory implements Factory<LiveTypeFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> appContextProvider;

  public LiveTypeFragment_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> appContextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LiveTypeFragment get() {
    // Construction comes first, because the field injection that follows needs the finished
    // instance.
    LiveTypeFragment instance = newInstance(navigatorProvider.get());
    LiveTypeFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static LiveTypeFragment_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Context> appContextProvider) {
    return new LiveTypeFragment_Factory(navigatorProvider, appContextProvider);
  }

  public static LiveTypeFragment newInstance(Navigator navigator) {
    return new LiveTypeFragment(navigator);
  }
}
