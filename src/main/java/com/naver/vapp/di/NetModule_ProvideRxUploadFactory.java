package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxUpload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RxUpload. Every get() resolves the Context and calls the module again, and
 * this class does not cache the result.
 */
public final class NetModule_ProvideRxUploadFactory implements Factory<RxUpload> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideRxUploadFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxUpload get() {
    return proxyProvideRxUpload(module, contextProvider.get());
  }

  public static NetModule_ProvideRxUploadFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideRxUploadFactory(module, contextProvider);
  }

  public static RxUpload proxyProvideRxUpload(NetModule instance, Context context) {
    // Fails with a NullPointerException if provideRxUpload returns null, because the binding is
    // not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideRxUpload(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
