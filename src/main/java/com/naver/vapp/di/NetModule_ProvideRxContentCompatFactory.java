package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxContentCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RxContentCompat. Each get() asks contextProvider for a Context and calls the
 * module again, so it yields a new call result every time unless the binding is scoped elsewhere.
 */
public final class NetModule_ProvideRxContentCompatFactory implements Factory<RxContentCompat> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideRxContentCompatFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxContentCompat get() {
    return proxyProvideRxContentCompat(module, contextProvider.get());
  }

  public static NetModule_ProvideRxContentCompatFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideRxContentCompatFactory(module, contextProvider);
  }

  public static RxContentCompat proxyProvideRxContentCompat(NetModule instance,
      Context context) {
    // A null from provideRxContentCompat fails here with a NullPointerException, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideRxContentCompat(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
