package com.naver.vapp.ui.channeltab.channelhome.board.filter.viewmodel;

import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps the Provider rather than an instance so each created filter view model resolves its
 * repository on its own.
 */
public final class BoardStarFilterViewModel_AssistedFactory_Factory implements Factory<BoardStarFilterViewModel_AssistedFactory> {
  private final Provider<BoardRepository> repositoryProvider;

  public BoardStarFilterViewModel_AssistedFactory_Factory(
      Provider<BoardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BoardStarFilterViewModel_AssistedFactory get() {
    // Passes the provider through unresolved, so no repository is created when this factory itself
    // is built.
    return newInstance(repositoryProvider);
  }

  public static BoardStarFilterViewModel_AssistedFactory_Factory create(
      Provider<BoardRepository> repositoryProvider) {
    return new BoardStarFilterViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static BoardStarFilterViewModel_AssistedFactory newInstance(
      Provider<BoardRepository> repository) {
    return new BoardStarFilterViewModel_AssistedFactory(repository);
  }
}
