package com.naver.vapp.ui.live.fragments;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;
import com.naver.vapp.ui.live.LiveRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds LiveSettingViewModel from a SavedStateHandle that is passed in at creation time, plus two
 * repositories from the graph.
 */
public final class LiveSettingViewModel_AssistedFactory implements ViewModelAssistedFactory<LiveSettingViewModel> {
  /**
   * These are held as providers, not instances, so each repository is resolved only when a
   * ViewModel is created.
   */
  private final Provider<LiveRepository> liveRepository;

  private final Provider<LiveSettingRepository> liveSettingRepository;

  @Inject
  public LiveSettingViewModel_AssistedFactory(Provider<LiveRepository> liveRepository,
      Provider<LiveSettingRepository> liveSettingRepository) {
    this.liveRepository = liveRepository;
    this.liveSettingRepository = liveSettingRepository;
  }

  @NonNull
  @Override
  public LiveSettingViewModel create(SavedStateHandle handle) {
    // The argument order must match the LiveSettingViewModel constructor: handle, then the live
    // repository, then the setting repository.
    return new LiveSettingViewModel(handle, liveRepository.get(), liveSettingRepository.get());
  }
}
