package com.naver.vapp.ui.channeltab.fanshipplus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the provider itself, not a resolved repository, so the repository is only obtained when a
 * view model is created.
 */
public final class MyFanshipViewModel_AssistedFactory_Factory implements Factory<MyFanshipViewModel_AssistedFactory> {
  private final Provider<MyFanshipRepository> repositoryProvider;

  public MyFanshipViewModel_AssistedFactory_Factory(
      Provider<MyFanshipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyFanshipViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static MyFanshipViewModel_AssistedFactory_Factory create(
      Provider<MyFanshipRepository> repositoryProvider) {
    return new MyFanshipViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static MyFanshipViewModel_AssistedFactory newInstance(
      Provider<MyFanshipRepository> repository) {
    return new MyFanshipViewModel_AssistedFactory(repository);
  }
}
