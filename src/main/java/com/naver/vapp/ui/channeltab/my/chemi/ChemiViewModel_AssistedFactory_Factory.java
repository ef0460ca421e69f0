package com.naver.vapp.ui.channeltab.my.chemi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory itself. It hands over the Provider, not a resolved
 * repository, so resolution is deferred to create().
 */
public final class ChemiViewModel_AssistedFactory_Factory implements Factory<ChemiViewModel_AssistedFactory> {
  private final Provider<ChemiRepository> repositoryProvider;

  public ChemiViewModel_AssistedFactory_Factory(Provider<ChemiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChemiViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static ChemiViewModel_AssistedFactory_Factory create(
      Provider<ChemiRepository> repositoryProvider) {
    return new ChemiViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static ChemiViewModel_AssistedFactory newInstance(
      Provider<ChemiRepository> repositoryProvider) {
    return new ChemiViewModel_AssistedFactory(repositoryProvider);
  }
}
