package com.naver.vapp.ui.globaltab.more.notice;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that passes the context provider unresolved to the assisted factory.
 */
public final class NoticeViewModel_AssistedFactory_Factory implements Factory<NoticeViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  public NoticeViewModel_AssistedFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NoticeViewModel_AssistedFactory get() {
    return newInstance(contextProvider);
  }

  public static NoticeViewModel_AssistedFactory_Factory create(Provider<Context> contextProvider) {
    return new NoticeViewModel_AssistedFactory_Factory(contextProvider);
  }

  public static NoticeViewModel_AssistedFactory newInstance(Provider<Context> contextProvider) {
    return new NoticeViewModel_AssistedFactory(contextProvider);
  }
}
