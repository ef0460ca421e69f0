package com.naver.vapp.base.store;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new Market from the injected Context.
 */
public final class Market_Factory implements Factory<Market> {
  private final Provider<Context> contextProvider;

  public Market_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Market get() {
    // Each call asks the provider for a Context and returns a new Market; this factory does not
    // cache it.
    return newInstance(contextProvider.get());
  }

  public static Market_Factory create(Provider<Context> contextProvider) {
    return new Market_Factory(contextProvider);
  }

  public static Market newInstance(Context context) {
    return new Market(context);
  }
}
