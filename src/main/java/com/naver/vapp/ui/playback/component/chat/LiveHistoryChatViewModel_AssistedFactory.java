package com.naver.vapp.ui.playback.component.chat;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The context comes from the application-context binding, so the ViewModel is not tied to an
 * activity.
 */
public final class LiveHistoryChatViewModel_AssistedFactory implements ViewModelAssistedFactory<LiveHistoryChatViewModel> {
  private final Provider<LiveHistoryChatRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  @Inject
  public LiveHistoryChatViewModel_AssistedFactory(
      Provider<LiveHistoryChatRepository> repositoryProvider,
      @ApplicationContext Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @NonNull
  @Override
  public LiveHistoryChatViewModel create(SavedStateHandle handle) {
    // Both providers are resolved only when the ViewModel is created; the saved-state handle is
    // not used.
    return new LiveHistoryChatViewModel(this.repositoryProvider.get(), this.contextProvider.get());
  }
}
