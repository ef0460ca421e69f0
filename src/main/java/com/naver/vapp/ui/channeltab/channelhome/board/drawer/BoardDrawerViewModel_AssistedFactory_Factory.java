package com.naver.vapp.ui.channeltab.channelhome.board.drawer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the provider so repository creation waits until a drawer view model is built.
 */
public final class BoardDrawerViewModel_AssistedFactory_Factory implements Factory<BoardDrawerViewModel_AssistedFactory> {
  private final Provider<LiveSettingRepository> repositoryProvider;

  public BoardDrawerViewModel_AssistedFactory_Factory(
      Provider<LiveSettingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BoardDrawerViewModel_AssistedFactory get() {
    // Passes the provider unresolved; calling get() here would tie one repository to every view
    // model.
    return newInstance(repositoryProvider);
  }

  public static BoardDrawerViewModel_AssistedFactory_Factory create(
      Provider<LiveSettingRepository> repositoryProvider) {
    return new BoardDrawerViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static BoardDrawerViewModel_AssistedFactory newInstance(
      Provider<LiveSettingRepository> repository) {
    return new BoardDrawerViewModel_AssistedFactory(repository);
  }
}
