package com.naver.vapp.ui.channeltab;

import android.content.Context;

import com.naver.vapp.base.navigation.Navigator;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes the injected fields straight onto the fragment, so those fields must stay non-private and
 * keep the names given in the signatures below.
 */
public final class ChannelTabFragment_MembersInjector implements MembersInjector<ChannelTabFragment> {
  private final Provider<Context> appContextProvider;

  private final Provider<Navigator> navigatorProvider;

  public ChannelTabFragment_MembersInjector(Provider<Context> appContextProvider,
      Provider<Navigator> navigatorProvider) {
    this.appContextProvider = appContextProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ChannelTabFragment> create(
      Provider<Context> appContextProvider, Provider<Navigator> navigatorProvider) {
    return new ChannelTabFragment_MembersInjector(appContextProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ChannelTabFragment instance) {
    // Each call asks its provider again, so re-injecting an instance may hand it new objects
    // unless the bindings are scoped.
    setAppContext(instance, appContextProvider.get());
    setNavigator(instance, navigatorProvider.get());
  }

  /**
   * The qualifier marks the field as wanting the application context rather than the activity's
   * context.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.channeltab.ChannelTabFragment.appContext")
  @ApplicationContext
  public static void setAppContext(ChannelTabFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.channeltab.ChannelTabFragment.navigator")
  public static void setNavigator(ChannelTabFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
