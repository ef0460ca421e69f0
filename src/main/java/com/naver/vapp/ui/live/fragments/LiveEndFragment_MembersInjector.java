package com.naver.vapp.ui.live.fragments;

import android.content.Context;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the appContext field on a LiveEndFragment after it has been constructed; field injection
 * cannot run inside the constructor.
 */
public final class LiveEndFragment_MembersInjector implements MembersInjector<LiveEndFragment> {
  private final Provider<Context> appContextProvider;

  public LiveEndFragment_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<LiveEndFragment> create(Provider<Context> appContextProvider) {
    return new LiveEndFragment_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(LiveEndFragment instance) {
    // The provider is read on every call, so each injection gets whatever the binding supplies at
    // that moment.
    injectAppContext(instance, appContextProvider.get());
  }

  @ApplicationContext
  @InjectedFieldSignature("com.naver.vapp.ui.live.fragments.LiveEndFragment.appContext")
  public static void injectAppContext(LiveEndFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
