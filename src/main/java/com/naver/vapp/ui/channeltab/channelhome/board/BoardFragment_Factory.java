package com.naver.vapp.ui.channeltab.channelhome.board;

import com.naver.vapp.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new BoardFragment on every get(); the Navigator is fetched from its provider each time
 * rather than cached here.
 */
public final class BoardFragment_Factory implements Factory<BoardFragment> {
  private final Provider<Navigator> navigatorProvider;

  public BoardFragment_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BoardFragment get() {
    return newInstance(navigatorProvider.get());
  }

  public static BoardFragment_Factory create(Provider<Navigator> navigatorProvider) {
    return new BoardFragment_Factory(navigatorProvider);
  }

  /**
   * Static entry so callers can build the fragment with a Navigator they already hold, bypassing
   * the provider.
   */
  public static BoardFragment newInstance(Navigator navigator) {
    return new BoardFragment(navigator);
  }
}
