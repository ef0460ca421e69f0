package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxLive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RxLive. Each get() fetches the Context and calls the module anew, and this
 * class holds no cached instance.
 */
public final class NetModule_ProvideRxLiveFactory implements Factory<RxLive> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideRxLiveFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxLive get() {
    return proxyProvideRxLive(module, contextProvider.get());
  }

  public static NetModule_ProvideRxLiveFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideRxLiveFactory(module, contextProvider);
  }

  public static RxLive proxyProvideRxLive(NetModule instance, Context context) {
    // Fails with a NullPointerException when provideRxLive returns null, because the binding is
    // not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideRxLive(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
