package com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Pulls a new BoardRepository from the provider for every BoardStarFilterViewModel it creates.
 */
public final class BoardStarFilterViewModel_AssistedFactory implements ViewModelAssistedFactory<BoardStarFilterViewModel> {
  private final Provider<BoardRepository> repository;

  @Inject
  public BoardStarFilterViewModel_AssistedFactory(Provider<BoardRepository> repository) {
    this.repository = repository;
  }

  /**
   * The handle is dropped; the view model receives only the repository.
   */
  @NonNull
  @Override
  public BoardStarFilterViewModel create(SavedStateHandle handle) {
    return new BoardStarFilterViewModel(repository.get());
  }
}
