package com.naver.vapp.ui.channeltab.channelhome;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Produces ChannelHomeViewModel instances; the SavedStateHandle comes from the caller while both
 * repositories come from Dagger.
 */
public final class ChannelHomeViewModel_AssistedFactory implements ViewModelAssistedFactory<ChannelHomeViewModel> {
  private final Provider<ChannelHomeRepository> repository;

  private final Provider<LiveSettingRepository> liveSettingRepository;

  /**
   * Only providers are held, so nothing is resolved until a view model is actually created.
   */
  @Inject
  public ChannelHomeViewModel_AssistedFactory(Provider<ChannelHomeRepository> repository,
      Provider<LiveSettingRepository> liveSettingRepository) {
    this.repository = repository;
    this.liveSettingRepository = liveSettingRepository;
  }

  @NonNull
  @Override
  public ChannelHomeViewModel create(SavedStateHandle arg0) {
    // Each view model gets repositories resolved at creation time; unscoped bindings therefore
    // yield new repository instances per view model.
    return new ChannelHomeViewModel(arg0, repository.get(), liveSettingRepository.get());
  }
}
