package com.naver.vapp.ui.globaltab.more.purchased.membership;

import android.content.Context;

import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that supplies the assisted factory. It passes the providers through unresolved.
 */
public final class PurchasesFanshipViewModel_AssistedFactory_Factory implements Factory<PurchasesFanshipViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchasesRepository> repoProvider;

  public PurchasesFanshipViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<PurchasesRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PurchasesFanshipViewModel_AssistedFactory get() {
    // Each get() returns a new assisted factory. The instance is not cached.
    return newInstance(contextProvider, repoProvider);
  }

  public static PurchasesFanshipViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<PurchasesRepository> repoProvider) {
    return new PurchasesFanshipViewModel_AssistedFactory_Factory(contextProvider, repoProvider);
  }

  /**
   * Static entry point shared by get() and callers that already hold the providers.
   */
  public static PurchasesFanshipViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<PurchasesRepository> repoProvider) {
    return new PurchasesFanshipViewModel_AssistedFactory(contextProvider, repoProvider);
  }
}
