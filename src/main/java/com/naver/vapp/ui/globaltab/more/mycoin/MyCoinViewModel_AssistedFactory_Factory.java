package com.naver.vapp.ui.globaltab.more.mycoin;

import android.content.Context;

import com.naver.vapp.base.store.Market;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it passes the providers themselves, not their values,
 * so each view model creation resolves them again.
 */
public final class MyCoinViewModel_AssistedFactory_Factory implements Factory<MyCoinViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<MyCoinRepository> repoProvider;

  private final Provider<Market> marketProvider;

  public MyCoinViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<MyCoinRepository> repoProvider, Provider<Market> marketProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.marketProvider = marketProvider;
  }

  @Override
  public MyCoinViewModel_AssistedFactory get() {
    return newInstance(contextProvider, repoProvider, marketProvider);
  }

  public static MyCoinViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<MyCoinRepository> repoProvider,
      Provider<Market> marketProvider) {
    return new MyCoinViewModel_AssistedFactory_Factory(contextProvider, repoProvider, marketProvider);
  }

  public static MyCoinViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<MyCoinRepository> repoProvider, Provider<Market> marketProvider) {
    return new MyCoinViewModel_AssistedFactory(contextProvider, repoProvider, marketProvider);
  }
}
