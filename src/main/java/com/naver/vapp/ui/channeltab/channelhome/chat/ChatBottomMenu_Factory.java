package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChatBottomMenu. The Context given depends on which component provides the
 * unqualified Context binding.
 */
public final class ChatBottomMenu_Factory implements Factory<ChatBottomMenu> {
  private final Provider<Context> contextProvider;

  public ChatBottomMenu_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatBottomMenu get() {
    return newInstance(contextProvider.get());
  }

  public static ChatBottomMenu_Factory create(Provider<Context> contextProvider) {
    return new ChatBottomMenu_Factory(contextProvider);
  }

  public static ChatBottomMenu newInstance(Context context) {
    return new ChatBottomMenu(context);
  }
}
