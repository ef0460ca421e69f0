package com.naver.vapp.ui.live.fragments;

import android.content.Context;

import dagger.MembersInjector;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets appContext on a LiveSettingFragment that already exists, for instances not built by
 * LiveSettingFragment_Factory.
 */
public final class LiveSettingFragment_MembersInjector implements MembersInjector<LiveSettingFragment> {
  private final Provider<Context> appContextProvider;

  public LiveSettingFragment_MembersInjector(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<LiveSettingFragment> create(Provider<Context> appContextProvider) {
    return new LiveSettingFragment_MembersInjector(appContextProvider);
  }

  @Override
  public void injectMembers(LiveSettingFragment instance) {
    // The provider is read again on every injection, and nothing is cached here.
    injectAppContext(instance, appContextProvider.get());
  }

  @ApplicationContext
  @InjectedFieldSignature("com.naver.vapp.ui.live.fragments.LiveSettingFragment.appContext")
  public static void injectAppContext(LiveSettingFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
