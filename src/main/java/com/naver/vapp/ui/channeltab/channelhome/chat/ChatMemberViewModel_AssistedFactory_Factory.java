package com.naver.vapp.ui.channeltab.channelhome.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a ChatMemberViewModel_AssistedFactory from a repository provider; the
 * provider is passed on as-is, so the repository is not resolved here.
 */
public final class ChatMemberViewModel_AssistedFactory_Factory implements Factory<ChatMemberViewModel_AssistedFactory> {
  private final Provider<ChannelChatRepository> repositoryProvider;

  public ChatMemberViewModel_AssistedFactory_Factory(Provider<ChannelChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatMemberViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory, so nothing is cached between calls.
    return newInstance(repositoryProvider);
  }

  public static ChatMemberViewModel_AssistedFactory_Factory create(
      Provider<ChannelChatRepository> repositoryProvider) {
    return new ChatMemberViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  /**
   * Keeps the Provider unresolved so each view model can get its own repository instance at
   * creation time.
   */
  public static ChatMemberViewModel_AssistedFactory newInstance(
      Provider<ChannelChatRepository> repository) {
    return new ChatMemberViewModel_AssistedFactory(repository);
  }
}
