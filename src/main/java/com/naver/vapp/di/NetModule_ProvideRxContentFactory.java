package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RxContent. get() takes a fresh Context from contextProvider and calls the
 * module on each request, with no caching in this class.
 */
public final class NetModule_ProvideRxContentFactory implements Factory<RxContent> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideRxContentFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxContent get() {
    return proxyProvideRxContent(module, contextProvider.get());
  }

  public static NetModule_ProvideRxContentFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideRxContentFactory(module, contextProvider);
  }

  public static RxContent proxyProvideRxContent(NetModule instance, Context context) {
    // Fails with a NullPointerException when provideRxContent returns null, since the provider is
    // not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideRxContent(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
