package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxVhs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RxVhs. Each get() takes the Context from its provider and calls the module
 * anew, with no cached instance in this class.
 */
public final class NetModule_ProvideRxVhsFactory implements Factory<RxVhs> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideRxVhsFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxVhs get() {
    return proxyProvideRxVhs(module, contextProvider.get());
  }

  public static NetModule_ProvideRxVhsFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideRxVhsFactory(module, contextProvider);
  }

  public static RxVhs proxyProvideRxVhs(NetModule instance, Context context) {
    // Fails with a NullPointerException when provideRxVhs returns null, because the binding is not
    // declared @Nullable.
    return Preconditions.checkNotNull(instance.provideRxVhs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
