package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RxFanship. Every get() call fetches the Context and invokes the module again,
 * and this class keeps no cached instance.
 */
public final class NetModule_ProvideRxFanshipFactory implements Factory<RxFanship> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideRxFanshipFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxFanship get() {
    return proxyProvideRxFanship(module, contextProvider.get());
  }

  public static NetModule_ProvideRxFanshipFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideRxFanshipFactory(module, contextProvider);
  }

  public static RxFanship proxyProvideRxFanship(NetModule instance, Context context) {
    // Fails with a NullPointerException if provideRxFanship returns null, because the binding is
    // not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideRxFanship(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
