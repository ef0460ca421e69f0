package com.naver.vapp.ui.globaltab.more.purchased.vliveplus;

import android.content.Context;

import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it passes along the providers themselves, not resolved
 * values.
 */
public final class PurchasesVlivePlusViewModel_AssistedFactory_Factory implements Factory<PurchasesVlivePlusViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchasesRepository> repositoryProvider;

  public PurchasesVlivePlusViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<PurchasesRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static entry points Dagger uses to build the factory without reflection.
   */
  public static PurchasesVlivePlusViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<PurchasesRepository> repositoryProvider) {
    return new PurchasesVlivePlusViewModel_AssistedFactory_Factory(contextProvider, repositoryProvider);
  }

  public static PurchasesVlivePlusViewModel_AssistedFactory newInstance(Provider<Context> context,
      Provider<PurchasesRepository> repository) {
    return new PurchasesVlivePlusViewModel_AssistedFactory(context, repository);
  }

  /**
   * Returns a new assisted factory on every call; no instance is cached here.
   */
  @Override
  public PurchasesVlivePlusViewModel_AssistedFactory get() {
    return newInstance(contextProvider, repositoryProvider);
  }
}
