package com.naver.vapp.ui.channeltab.channelhome.chat.room;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeRepository;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers, not instances, so each created view model gets fresh repositories from their
 * providers at creation time.
 */
public final class ChannelChatRoomViewModel_AssistedFactory implements ViewModelAssistedFactory<ChannelChatRoomViewModel> {
  private final Provider<ChannelHomeRepository> repository;

  private final Provider<LiveSettingRepository> liveSettingRepository;

  @Inject
  public ChannelChatRoomViewModel_AssistedFactory(Provider<ChannelHomeRepository> repository,
      Provider<LiveSettingRepository> liveSettingRepository) {
    this.repository = repository;
    this.liveSettingRepository = liveSettingRepository;
  }

  @NonNull
  @Override
  public ChannelChatRoomViewModel create(SavedStateHandle input) {
    // The SavedStateHandle comes from the view model owner; the repositories are resolved only
    // now, once per view model.
    return new ChannelChatRoomViewModel(input, repository.get(), liveSettingRepository.get());
  }
}
