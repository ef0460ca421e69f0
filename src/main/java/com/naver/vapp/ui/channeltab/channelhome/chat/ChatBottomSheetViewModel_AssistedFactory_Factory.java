package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory. It forwards both providers without resolving them.
 */
public final class ChatBottomSheetViewModel_AssistedFactory_Factory implements Factory<ChatBottomSheetViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatBottomMenu> chatBottomMenuProvider;

  public ChatBottomSheetViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<ChatBottomMenu> chatBottomMenuProvider) {
    this.contextProvider = contextProvider;
    this.chatBottomMenuProvider = chatBottomMenuProvider;
  }

  @Override
  public ChatBottomSheetViewModel_AssistedFactory get() {
    return newInstance(contextProvider, chatBottomMenuProvider);
  }

  public static ChatBottomSheetViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<ChatBottomMenu> chatBottomMenuProvider) {
    return new ChatBottomSheetViewModel_AssistedFactory_Factory(contextProvider, chatBottomMenuProvider);
  }

  public static ChatBottomSheetViewModel_AssistedFactory newInstance(
      Provider<Context> contextProvider, Provider<ChatBottomMenu> chatBottomMenuProvider) {
    return new ChatBottomSheetViewModel_AssistedFactory(contextProvider, chatBottomMenuProvider);
  }
}
