package com.naver.vapp.ui.channeltab;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.channelhome.ChannelRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ChannelTabViewModel with the SavedStateHandle supplied per request, while the repository
 * comes from the graph.
 */
public final class ChannelTabViewModel_AssistedFactory implements ViewModelAssistedFactory<ChannelTabViewModel> {
  private final Provider<ChannelRepository> channelRepository;

  @Inject
  public ChannelTabViewModel_AssistedFactory(Provider<ChannelRepository> channelRepository) {
    this.channelRepository = channelRepository;
  }

  @NonNull
  @Override
  public ChannelTabViewModel create(@NonNull SavedStateHandle savedStateHandle) {
    // The repository is fetched at creation time, not when the factory is built, so each ViewModel
    // gets whatever the binding yields then.
    return new ChannelTabViewModel(savedStateHandle, channelRepository.get());
  }
}
