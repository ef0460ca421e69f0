package com.naver.vapp.ui.globaltab.more.purchased.sticker;

import android.content.Context;

import com.naver.vapp.ui.globaltab.more.purchased.PurchasesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it passes along the providers themselves, not resolved
 * values.
 */
public final class PurchasesStickerViewModel_AssistedFactory_Factory implements Factory<PurchasesStickerViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchasesRepository> repositoryProvider;

  public PurchasesStickerViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<PurchasesRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static entry points Dagger uses to build the factory without reflection.
   */
  public static PurchasesStickerViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<PurchasesRepository> repositoryProvider) {
    return new PurchasesStickerViewModel_AssistedFactory_Factory(contextProvider, repositoryProvider);
  }

  public static PurchasesStickerViewModel_AssistedFactory newInstance(
      Provider<Context> context, Provider<PurchasesRepository> repository) {
    return new PurchasesStickerViewModel_AssistedFactory(context, repository);
  }

  /**
   * Returns a new assisted factory on every call; no instance is cached here.
   */
  @Override
  public PurchasesStickerViewModel_AssistedFactory get() {
    return newInstance(contextProvider, repositoryProvider);
  }
}
