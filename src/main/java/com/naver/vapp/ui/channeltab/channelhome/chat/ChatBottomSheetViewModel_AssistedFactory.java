package com.naver.vapp.ui.channeltab.channelhome.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ChatBottomSheetViewModel with the handle, the application context and a ChatBottomMenu.
 */
public final class ChatBottomSheetViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatBottomSheetViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatBottomMenu> chatBottomMenuProvider;

  @Inject
  public ChatBottomSheetViewModel_AssistedFactory(@ApplicationContext Provider<Context> contextProvider,
      Provider<ChatBottomMenu> chatBottomMenuProvider) {
    this.contextProvider = contextProvider;
    this.chatBottomMenuProvider = chatBottomMenuProvider;
  }

  @NonNull
  @Override
  public ChatBottomSheetViewModel create(@NonNull SavedStateHandle handle) {
    // A new ChatBottomMenu is requested for each ViewModel built.
    return new ChatBottomSheetViewModel(handle, contextProvider.get(), chatBottomMenuProvider.get());
  }
}
