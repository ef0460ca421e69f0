package com.naver.vapp.ui.globaltab.more.purchased.lightstick;

import android.content.Context;

import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the assisted factory. It passes the providers through unresolved.
 */
public final class PurchasesLightStickViewModel_AssistedFactory_Factory implements Factory<PurchasesLightStickViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchasesRepository> repoProvider;

  public PurchasesLightStickViewModel_AssistedFactory_Factory(
      Provider<Context> contextProvider, Provider<PurchasesRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PurchasesLightStickViewModel_AssistedFactory get() {
    // Each get() returns a new assisted factory. The instance is not cached.
    return newInstance(contextProvider, repoProvider);
  }

  public static PurchasesLightStickViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider,
      Provider<PurchasesRepository> repoProvider) {
    return new PurchasesLightStickViewModel_AssistedFactory_Factory(contextProvider, repoProvider);
  }

  /**
   * Static entry point shared by get() and callers that already hold the providers.
   */
  public static PurchasesLightStickViewModel_AssistedFactory newInstance(
      Provider<Context> contextProvider, Provider<PurchasesRepository> repoProvider) {
    return new PurchasesLightStickViewModel_AssistedFactory(contextProvider, repoProvider);
  }
}
