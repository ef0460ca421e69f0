package com.naver.vapp.ui.channeltab.channelhome.board.repository;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BoardRepository. Each get() builds a new repository from the current
 * RxFanship instance.
 */
public final class BoardRepository_Factory implements Factory<BoardRepository> {
  private final Provider<RxFanship> apiProvider;

  public BoardRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BoardRepository get() {
    return newInstance(apiProvider.get());
  }

  public static BoardRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new BoardRepository_Factory(apiProvider);
  }

  public static BoardRepository newInstance(RxFanship api) {
    return new BoardRepository(api);
  }
}
