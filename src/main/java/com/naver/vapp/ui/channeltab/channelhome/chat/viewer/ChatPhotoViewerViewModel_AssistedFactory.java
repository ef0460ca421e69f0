package com.naver.vapp.ui.channeltab.channelhome.chat.viewer;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Stores a provider so the repository is obtained only when a view model is created.
 */
public final class ChatPhotoViewerViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatPhotoViewerViewModel> {
  private final Provider<ChatViewerRepository> repository;

  @Inject
  public ChatPhotoViewerViewModel_AssistedFactory(Provider<ChatViewerRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public ChatPhotoViewerViewModel create(SavedStateHandle input) {
    // Resolves the repository at creation time, once per view model.
    return new ChatPhotoViewerViewModel(input, repository.get());
  }
}
