package com.naver.vapp.ui.playback.component.livechat;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PlaybackLiveChatViewModel_AssistedFactory implements ViewModelAssistedFactory<PlaybackLiveChatViewModel> {
  private final Provider<PlaybackContext> pcProvider;

  @Inject
  public PlaybackLiveChatViewModel_AssistedFactory(Provider<PlaybackContext> pcProvider) {
    this.pcProvider = pcProvider;
  }

  @NonNull
  @Override
  public PlaybackLiveChatViewModel create(SavedStateHandle savedStateHandle) {
    // The saved-state handle is ignored; only the playback context goes into the view model, and
    // it is fetched fresh on every create.
    return new PlaybackLiveChatViewModel(pcProvider.get());
  }
}
