package com.naver.vapp.ui.playback.component.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new LiveChatRepository from the current Context.
 */
public final class LiveChatRepository_Factory implements Factory<LiveChatRepository> {
  private final Provider<Context> contextProvider;

  public LiveChatRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveChatRepository get() {
    return newInstance(contextProvider.get());
  }

  public static LiveChatRepository_Factory create(Provider<Context> contextProvider) {
    return new LiveChatRepository_Factory(contextProvider);
  }

  /**
   * Static entry point used by generated components to construct the repository without a
   * Provider.
   */
  public static LiveChatRepository newInstance(Context context) {
    return new LiveChatRepository(context);
  }
}
