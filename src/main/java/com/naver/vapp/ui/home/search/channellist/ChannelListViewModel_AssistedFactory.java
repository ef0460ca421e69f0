package com.naver.vapp.ui.home.search.channellist;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds a Provider rather than a repository so nothing is built until a ViewModel is actually
 * created.
 */
public final class ChannelListViewModel_AssistedFactory implements ViewModelAssistedFactory<ChannelListViewModel> {
  private final Provider<ChannelListRepository> repository;

  @Inject
  public ChannelListViewModel_AssistedFactory(
      Provider<ChannelListRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public ChannelListViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored; each call gets a repository from the provider, so a
    // ViewModel may or may not share it depending on scope.
    return new ChannelListViewModel(repository.get());
  }
}
