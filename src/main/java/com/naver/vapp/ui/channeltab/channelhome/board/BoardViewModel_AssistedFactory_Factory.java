package com.naver.vapp.ui.channeltab.channelhome.board;

import com.naver.vapp.ui.channeltab.channelhome.board.repository.BoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps the Provider itself rather than an instance, so each BoardViewModel the assisted factory
 * creates resolves its own repository.
 */
public final class BoardViewModel_AssistedFactory_Factory implements Factory<BoardViewModel_AssistedFactory> {
  private final Provider<BoardRepository> repositoryProvider;

  public BoardViewModel_AssistedFactory_Factory(Provider<BoardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BoardViewModel_AssistedFactory get() {
    // Passes the provider, not provider.get(), so repository lookup is deferred until a view model
    // is created.
    return newInstance(repositoryProvider);
  }

  public static BoardViewModel_AssistedFactory_Factory create(
      Provider<BoardRepository> repositoryProvider) {
    return new BoardViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static BoardViewModel_AssistedFactory newInstance(
      Provider<BoardRepository> repository) {
    return new BoardViewModel_AssistedFactory(repository);
  }
}
