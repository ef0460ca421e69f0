package com.naver.vapp.ui.home.observer;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AdAgreeObserver; each get() builds a new observer and asks both providers for
 * fresh values, so scoping comes only from those providers.
 */
public final class AdAgreeObserver_Factory implements Factory<AdAgreeObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<RxContent> apiProvider;

  public AdAgreeObserver_Factory(Provider<Context> contextProvider,
      Provider<RxContent> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AdAgreeObserver get() {
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static AdAgreeObserver_Factory create(Provider<Context> contextProvider,
      Provider<RxContent> apiProvider) {
    return new AdAgreeObserver_Factory(contextProvider, apiProvider);
  }

  /**
   * Static entry so generated components can construct the observer without holding a factory
   * instance.
   */
  public static AdAgreeObserver newInstance(Context context, RxContent api) {
    return new AdAgreeObserver(context, api);
  }
}
