package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RxUser. get() fetches the Context each time and delegates to the module, and
 * this class keeps nothing cached.
 */
public final class NetModule_ProvideRxUserFactory implements Factory<RxUser> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideRxUserFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxUser get() {
    return proxyProvideRxUser(module, contextProvider.get());
  }

  public static NetModule_ProvideRxUserFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvideRxUserFactory(module, contextProvider);
  }

  public static RxUser proxyProvideRxUser(NetModule instance, Context context) {
    // A null from provideRxUser fails here with a NullPointerException, since the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideRxUser(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
