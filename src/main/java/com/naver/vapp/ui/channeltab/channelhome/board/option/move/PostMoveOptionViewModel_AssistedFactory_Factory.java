package com.naver.vapp.ui.channeltab.channelhome.board.option.move;

import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory. It passes the provider itself rather than an instance,
 * so resolving the repository is deferred until a ViewModel is created.
 */
public final class PostMoveOptionViewModel_AssistedFactory_Factory implements Factory<PostMoveOptionViewModel_AssistedFactory> {
  private final Provider<LiveSettingRepository> liveSettingRepositoryProvider;

  public PostMoveOptionViewModel_AssistedFactory_Factory(
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    this.liveSettingRepositoryProvider = liveSettingRepositoryProvider;
  }

  @Override
  public PostMoveOptionViewModel_AssistedFactory get() {
    // No get() here: the provider is handed over unresolved.
    return newInstance(liveSettingRepositoryProvider);
  }

  public static PostMoveOptionViewModel_AssistedFactory_Factory create(
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    return new PostMoveOptionViewModel_AssistedFactory_Factory(liveSettingRepositoryProvider);
  }

  public static PostMoveOptionViewModel_AssistedFactory newInstance(
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    return new PostMoveOptionViewModel_AssistedFactory(liveSettingRepositoryProvider);
  }
}
