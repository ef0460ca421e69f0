package com.naver.vapp.ui.globaltab.noti;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; the context provider is passed on unresolved.
 */
public final class NotiViewModel_AssistedFactory_Factory implements Factory<NotiViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  public NotiViewModel_AssistedFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotiViewModel_AssistedFactory get() {
    // The provider itself is handed over, so the context is fetched only when a view model is
    // created.
    return newInstance(contextProvider);
  }

  public static NotiViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider) {
    return new NotiViewModel_AssistedFactory_Factory(contextProvider);
  }

  public static NotiViewModel_AssistedFactory newInstance(Provider<Context> contextProvider) {
    return new NotiViewModel_AssistedFactory(contextProvider);
  }
}
