package com.naver.vapp.ui.globaltab.more.store.vliveplus;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ProductFragment with a Navigator from the provider each time get is called.
 */
public final class ProductFragment_Factory implements Factory<ProductFragment> {
  private final Provider<Navigator> navigatorProvider;

  public ProductFragment_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ProductFragment get() {
    // The provider is asked again on every get; how its scope is set decides whether the Navigator
    // is shared.
    return newInstance(navigatorProvider.get());
  }

  public static ProductFragment_Factory create(Provider<Navigator> navigatorProvider) {
    return new ProductFragment_Factory(navigatorProvider);
  }

  public static ProductFragment newInstance(Navigator navigator) {
    return new ProductFragment(navigator);
  }
}
