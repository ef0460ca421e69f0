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
 * Builds ChannelChatViewModel from the SavedStateHandle plus the application context, the chat DB
 * manager and the repository.
 */
public final class ChannelChatViewModel_AssistedFactory implements ViewModelAssistedFactory<ChannelChatViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatDBManager> chatDbManagerProvider;

  private final Provider<ChannelChatRepository> repoProvider;

  @Inject
  public ChannelChatViewModel_AssistedFactory(@ApplicationContext Provider<Context> contextProvider,
      Provider<ChatDBManager> chatDbManagerProvider,
      Provider<ChannelChatRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.chatDbManagerProvider = chatDbManagerProvider;
    this.repoProvider = repoProvider;
  }

  @NonNull
  @Override
  public ChannelChatViewModel create(@NonNull SavedStateHandle handle) {
    // The dependencies are resolved per ViewModel creation, so each ViewModel may get a separate
    // repository unless the repository is scoped.
    return new ChannelChatViewModel(handle, contextProvider.get(), chatDbManagerProvider.get(), repoProvider.get());
  }
}
