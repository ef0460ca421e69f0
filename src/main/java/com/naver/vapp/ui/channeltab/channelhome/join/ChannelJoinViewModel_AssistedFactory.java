package com.naver.vapp.ui.channeltab.channelhome.join;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Receives the SavedStateHandle at creation time rather than from the graph, since each ViewModel
 * instance gets its own handle.
 */
public final class ChannelJoinViewModel_AssistedFactory implements ViewModelAssistedFactory<ChannelJoinViewModel> {
  private final Provider<ChannelJoinRepository> repository;

  @Inject
  public ChannelJoinViewModel_AssistedFactory(Provider<ChannelJoinRepository> repository) {
    this.repository = repository;
  }

  @Override
  @NonNull
  public ChannelJoinViewModel create(SavedStateHandle arg0) {
    // A repository is pulled per ViewModel, not shared across instances created by this factory.
    return new ChannelJoinViewModel(arg0, repository.get());
  }
}
