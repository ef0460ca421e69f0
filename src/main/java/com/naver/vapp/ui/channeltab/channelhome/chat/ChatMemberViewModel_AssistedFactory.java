package com.naver.vapp.ui.channeltab.channelhome.chat;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ChatMemberViewModel with the SavedStateHandle and a repository resolved at creation time.
 */
public final class ChatMemberViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatMemberViewModel> {
  private final Provider<ChannelChatRepository> repoProvider;

  @Inject
  public ChatMemberViewModel_AssistedFactory(Provider<ChannelChatRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @NonNull
  @Override
  public ChatMemberViewModel create(@NonNull SavedStateHandle handle) {
    return new ChatMemberViewModel(handle, repoProvider.get());
  }
}
