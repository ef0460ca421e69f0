package com.naver.vapp.ui.channeltab.channelhome.board;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hands a fresh BoardRepository from the provider to each created BoardViewModel.
 */
public final class BoardViewModel_AssistedFactory implements ViewModelAssistedFactory<BoardViewModel> {
  private final Provider<BoardRepository> repository;

  @Inject
  public BoardViewModel_AssistedFactory(Provider<BoardRepository> repository) {
    this.repository = repository;
  }

  /**
   * The SavedStateHandle is accepted but not passed on; BoardViewModel receives only the
   * repository.
   */
  @NonNull
  @Override
  public BoardViewModel create(SavedStateHandle handle) {
    return new BoardViewModel(repository.get());
  }
}
