package com.naver.vapp.base.store;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RxStore from its two providers. Each get() call creates a new instance.
 */
public final class RxStore_Factory implements Factory<RxStore> {
  private final Provider<Context> contextProvider;

  private final Provider<RxContent> rxContentProvider;

  public RxStore_Factory(Provider<Context> contextProvider,
      Provider<RxContent> rxContentProvider) {
    this.contextProvider = contextProvider;
    this.rxContentProvider = rxContentProvider;
  }

  @Override
  public RxStore get() {
    // Both providers are queried on every call.
    return newInstance(contextProvider.get(), rxContentProvider.get());
  }

  public static RxStore_Factory create(Provider<Context> contextProvider,
      Provider<RxContent> rxContentProvider) {
    return new RxStore_Factory(contextProvider, rxContentProvider);
  }

  public static RxStore newInstance(Context context, RxContent rxContent) {
    return new RxStore(context, rxContent);
  }
}
