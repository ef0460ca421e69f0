package com.naver.vapp.ui.globaltab.more;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands out the assisted factory itself.
 */
public final class MoreViewModel_AssistedFactory_Factory implements Factory<MoreViewModel_AssistedFactory> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<MoreRepository> repositoryProvider;

  public MoreViewModel_AssistedFactory_Factory(Provider<Navigator> navigatorProvider,
      Provider<MoreRepository> repositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MoreViewModel_AssistedFactory get() {
    // Passes the Provider objects, not their values, so they are resolved later, once per
    // create().
    return newInstance(navigatorProvider, repositoryProvider);
  }

  public static MoreViewModel_AssistedFactory_Factory create(
      Provider<Navigator> navigatorProvider, Provider<MoreRepository> repositoryProvider) {
    return new MoreViewModel_AssistedFactory_Factory(navigatorProvider, repositoryProvider);
  }

  public static MoreViewModel_AssistedFactory newInstance(Provider<Navigator> navigatorProvider,
      Provider<MoreRepository> repositoryProvider) {
    return new MoreViewModel_AssistedFactory(navigatorProvider, repositoryProvider);
  }
}
