package com.naver.vapp.ui.live.fragments;

import android.content.Context;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets appContext on a LiveTypeFragment that has already been constructed.
 */
public final class LiveTypeFragment_MembersInjector implements MembersInjector<LiveTypeFragment> {
  private final Provider<Context> appContextProvider;

  public LiveTypeFragment_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<LiveTypeFragment> create(Provider<Context> appContextProvider) {
    return new LiveTypeFragment_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(LiveTypeFragment instance) {
    // The provider is read on each injection, so nothing is shared between calls here.
    injectAppContext(instance, appContextProvider.get());
  }

  @ApplicationContext
  @InjectedFieldSignature("com.naver.vapp.ui.live.fragments.LiveTypeFragment.appContext")
  public static void injectAppContext(LiveTypeFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
