package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;

import com.naver.vapp.shared.manager.ChatDBManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory. The three providers are stored and forwarded
 * unresolved.
 */
public final class ChannelChatViewModel_AssistedFactory_Factory implements Factory<ChannelChatViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatDBManager> chatDbManagerProvider;

  private final Provider<ChannelChatRepository> repoProvider;

  public ChannelChatViewModel_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<ChatDBManager> chatDbManagerProvider,
      Provider<ChannelChatRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.chatDbManagerProvider = chatDbManagerProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public ChannelChatViewModel_AssistedFactory get() {
    // The providers themselves are passed, not their values. Nothing is resolved until create()
    // builds a ViewModel.
    return newInstance(contextProvider, chatDbManagerProvider, repoProvider);
  }

  public static ChannelChatViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<ChatDBManager> chatDbManagerProvider,
      Provider<ChannelChatRepository> repoProvider) {
    return new ChannelChatViewModel_AssistedFactory_Factory(contextProvider, chatDbManagerProvider, repoProvider);
  }

  public static ChannelChatViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<ChatDBManager> chatDbManagerProvider, Provider<ChannelChatRepository> repoProvider) {
    return new ChannelChatViewModel_AssistedFactory(contextProvider, chatDbManagerProvider, repoProvider);
  }
}
