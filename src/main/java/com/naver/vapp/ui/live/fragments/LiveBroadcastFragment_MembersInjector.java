package com.naver.vapp.ui.live.fragments;

import android.content.Context;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveBroadcastFragment_MembersInjector implements MembersInjector<LiveBroadcastFragment> {
  private final Provider<Context> appContextProvider;

  public LiveBroadcastFragment_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<LiveBroadcastFragment> create(
      Provider<Context> appContextProvider) {
    return new LiveBroadcastFragment_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(LiveBroadcastFragment instance) {
    // A new Context is fetched from the provider on every injection.
    injectAppContext(instance, appContextProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.live.fragments.LiveBroadcastFragment.appContext")
  @ApplicationContext
  public static void injectAppContext(LiveBroadcastFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
