package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;

import com.naver.vapp.shared.manager.ChatDBManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the notice assisted factory; it holds the three providers unresolved and
 * passes them through.
 */
public final class ChatNoticeViewModel_AssistedFactory_Factory implements Factory<ChatNoticeViewModel_AssistedFactory> {
  private final Provider<ChatDBManager> chatDBManagerProvider;

  private final Provider<ChannelChatRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public ChatNoticeViewModel_AssistedFactory_Factory(
      Provider<ChatDBManager> chatDBManagerProvider,
      Provider<ChannelChatRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.chatDBManagerProvider = chatDBManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatNoticeViewModel_AssistedFactory get() {
    // Builds a new assisted factory on every call, with the same three providers.
    return newInstance(chatDBManagerProvider, repositoryProvider, contextProvider);
  }

  /**
   * Static entry point for the component wiring. The parameter order (DB manager, repository,
   * context) must stay the same as in the constructor.
   */
  public static ChatNoticeViewModel_AssistedFactory_Factory create(
      Provider<ChatDBManager> chatDBManagerProvider,
      Provider<ChannelChatRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new ChatNoticeViewModel_AssistedFactory_Factory(chatDBManagerProvider, repositoryProvider, contextProvider);
  }

  /**
   * The Providers are not resolved here. Each ChatNoticeViewModel later resolves them when it is
   * created.
   */
  public static ChatNoticeViewModel_AssistedFactory newInstance(
      Provider<ChatDBManager> chatDBManagerProvider,
      Provider<ChannelChatRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new ChatNoticeViewModel_AssistedFactory(chatDBManagerProvider, repositoryProvider, contextProvider);
  }
}
