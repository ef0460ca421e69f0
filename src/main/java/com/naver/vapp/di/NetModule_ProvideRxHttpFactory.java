package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxHttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RxHttp. get() resolves the Context each time and delegates to the module, and
 * this class never caches the result.
 */
public final class NetModule_ProvideRxHttpFactory implements Factory<RxHttp> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideRxHttpFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxHttp get() {
    return proxyProvideRxHttp(module, contextProvider.get());
  }

  public static NetModule_ProvideRxHttpFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideRxHttpFactory(module, contextProvider);
  }

  public static RxHttp proxyProvideRxHttp(NetModule instance, Context context) {
    // A null from provideRxHttp fails here with a NullPointerException, since the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideRxHttp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
