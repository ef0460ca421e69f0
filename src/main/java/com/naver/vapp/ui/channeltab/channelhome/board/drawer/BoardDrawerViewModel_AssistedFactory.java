package com.naver.vapp.ui.channeltab.channelhome.board.drawer;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Each created BoardDrawerViewModel gets a fresh LiveSettingRepository from the provider.
 */
public final class BoardDrawerViewModel_AssistedFactory implements ViewModelAssistedFactory<BoardDrawerViewModel> {
  private final Provider<LiveSettingRepository> repository;

  @Inject
  public BoardDrawerViewModel_AssistedFactory(Provider<LiveSettingRepository> repository) {
    this.repository = repository;
  }

  /**
   * The SavedStateHandle is ignored; only the repository goes to the constructor.
   */
  @NonNull
  @Override
  public BoardDrawerViewModel create(SavedStateHandle handle) {
    return new BoardDrawerViewModel(repository.get());
  }
}
