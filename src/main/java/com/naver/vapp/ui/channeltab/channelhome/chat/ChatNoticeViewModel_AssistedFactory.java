package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.shared.manager.ChatDBManager;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ChatNoticeViewModel with its SavedStateHandle supplied at creation time and the other
 * dependencies supplied by injection.
 */
public final class ChatNoticeViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatNoticeViewModel> {
  private final Provider<ChatDBManager> chatDBManagerProvider;

  private final Provider<ChannelChatRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Dependencies are held as Providers so they are resolved once per view model created, not once
   * when this factory is built.
   */
  @Inject
  public ChatNoticeViewModel_AssistedFactory(Provider<ChatDBManager> chatDBManagerProvider,
      Provider<ChannelChatRepository> repositoryProvider,
      @ApplicationContext Provider<Context> contextProvider) {
    this.chatDBManagerProvider = chatDBManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @NonNull
  @Override
  public ChatNoticeViewModel create(SavedStateHandle savedStateHandle) {
    // The argument order must match ChatNoticeViewModel's constructor: saved state, DB manager,
    // repository, application context.
    return new ChatNoticeViewModel(savedStateHandle, chatDBManagerProvider.get(), repositoryProvider.get(), contextProvider.get());
  }
}
