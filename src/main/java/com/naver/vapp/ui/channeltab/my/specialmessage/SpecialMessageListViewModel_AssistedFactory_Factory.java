package com.naver.vapp.ui.channeltab.my.specialmessage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the assisted factory. The provider itself is passed on, not a resolved repository, so
 * no repository is built until a view model is created.
 */
public final class SpecialMessageListViewModel_AssistedFactory_Factory implements Factory<SpecialMessageListViewModel_AssistedFactory> {
  private final Provider<SpecialMessageListRepository> repositoryProvider;

  public SpecialMessageListViewModel_AssistedFactory_Factory(
      Provider<SpecialMessageListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpecialMessageListViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  public static SpecialMessageListViewModel_AssistedFactory_Factory create(
      Provider<SpecialMessageListRepository> repositoryProvider) {
    return new SpecialMessageListViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static SpecialMessageListViewModel_AssistedFactory newInstance(
      Provider<SpecialMessageListRepository> repositoryProvider) {
    return new SpecialMessageListViewModel_AssistedFactory(repositoryProvider);
  }
}
