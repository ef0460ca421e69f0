package com.naver.vapp.ui.channeltab.channelhome.board.option.move;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds PostMoveOptionViewModel. The SavedStateHandle is accepted but not passed on; only the
 * repository reaches the ViewModel.
 */
public final class PostMoveOptionViewModel_AssistedFactory implements ViewModelAssistedFactory<PostMoveOptionViewModel> {
  private final Provider<LiveSettingRepository> liveSettingRepositoryProvider;

  @Inject
  public PostMoveOptionViewModel_AssistedFactory(
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    this.liveSettingRepositoryProvider = liveSettingRepositoryProvider;
  }

  @NonNull
  @Override
  public PostMoveOptionViewModel create(@NonNull SavedStateHandle handle) {
    // The repository is fetched at creation time, not in the constructor, so each ViewModel gets
    // whatever the provider returns at that moment.
    return new PostMoveOptionViewModel(liveSettingRepositoryProvider.get());
  }
}
