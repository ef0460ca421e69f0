package com.naver.vapp.ui.playback.component.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LiveHistoryChatRepository, asking the provider for the Context every
 * time.
 */
public final class LiveHistoryChatRepository_Factory implements Factory<LiveHistoryChatRepository> {
  private final Provider<Context> contextProvider;

  public LiveHistoryChatRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveHistoryChatRepository get() {
    return newInstance(contextProvider.get());
  }

  public static LiveHistoryChatRepository_Factory create(Provider<Context> contextProvider) {
    return new LiveHistoryChatRepository_Factory(contextProvider);
  }

  /**
   * Static path for building the repository from an already resolved Context.
   */
  public static LiveHistoryChatRepository newInstance(Context context) {
    return new LiveHistoryChatRepository(context);
  }
}
