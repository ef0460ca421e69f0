package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxMco;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RxMco. get() takes the Context from its provider and calls the module on
 * every request, with no caching here.
 */
public final class NetModule_ProvideRxMcoFactory implements Factory<RxMco> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideRxMcoFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxMco get() {
    return proxyProvideRxMco(module, contextProvider.get());
  }

  public static NetModule_ProvideRxMcoFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideRxMcoFactory(module, contextProvider);
  }

  public static RxMco proxyProvideRxMco(NetModule instance, Context context) {
    // A null from provideRxMco fails here with a NullPointerException, since the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideRxMco(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
