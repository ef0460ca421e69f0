package com.naver.vapp.ui.live.fragments;

import android.content.Context;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LiveSettingFragment through its constructor, then sets the appContext field.
 */
public final class LiveSettingFragment_Factory implements Factory<LiveSettingFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> appContextProvider;

  public LiveSettingFragment_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> appContextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LiveSettingFragment get() {
    // The constructor must run before field injection, since the field is set on the instance it
    // returns.
    LiveSettingFragment instance = newInstance(navigatorProvider.get());
    // This reuses the members injector's static setter, so appContext is injected the same way on
    // both paths.
    LiveSettingFragment_MembersInjector.injectAppContext(instance, appContextProvider.get());
    return instance;
  }

  public static LiveSettingFragment_Factory create(Provider<Navigator> navigatorProvider,
      Provider<Context> appContextProvider) {
    return new LiveSettingFragment_Factory(navigatorProvider, appContextProvider);
  }

  public static LiveSettingFragment newInstance(Navigator navigator) {
    return new LiveSettingFragment(navigator);
  }
}
