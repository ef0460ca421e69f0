package com.naver.vapp.ui.live.fragments;

import com.naver.vapp.ui.channeltab.channelhome.board.drawer.LiveSettingRepository;
import com.naver.vapp.ui.live.LiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LiveSettingViewModel_AssistedFactory; it hands over the providers themselves,
 * not resolved repositories.
 */
public final class LiveSettingViewModel_AssistedFactory_Factory implements Factory<LiveSettingViewModel_AssistedFactory> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<LiveSettingRepository> liveSettingRepositoryProvider;

  public LiveSettingViewModel_AssistedFactory_Factory(
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.liveSettingRepositoryProvider = liveSettingRepositoryProvider;
  }

  @Override
  public LiveSettingViewModel_AssistedFactory get() {
    // The providers are passed on without calling get(), so no repository is created until
    // create(handle) runs.
    return newInstance(liveRepositoryProvider, liveSettingRepositoryProvider);
  }

  public static LiveSettingViewModel_AssistedFactory_Factory create(
      Provider<LiveRepository> liveRepositoryProvider,
      Provider<LiveSettingRepository> liveSettingRepositoryProvider) {
    return new LiveSettingViewModel_AssistedFactory_Factory(liveRepositoryProvider, liveSettingRepositoryProvider);
  }

  /**
   * Static entry point used by generated component code to construct the assisted factory
   * directly.
   */
  public static LiveSettingViewModel_AssistedFactory newInstance(
      Provider<LiveRepository> liveRepository,
      Provider<LiveSettingRepository> liveSettingRepository) {
    return new LiveSettingViewModel_AssistedFactory(liveRepository, liveSettingRepository);
  }
}
