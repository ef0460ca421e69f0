package com.naver.vapp.ui.live.fragments;

import com.naver.vapp.ui.live.LiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LiveTypeViewModel_AssistedFactory; it passes the provider through without
 * resolving it.
 */
public final class LiveTypeViewModel_AssistedFactory_Factory implements Factory<LiveTypeViewModel_AssistedFactory> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  public LiveTypeViewModel_AssistedFactory_Factory(
      Provider<LiveRepository> liveRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public LiveTypeViewModel_AssistedFactory get() {
    // The provider is passed on without calling get(), so the repository is not created until a
    // ViewModel is.
    return newInstance(liveRepositoryProvider);
  }

  public static LiveTypeViewModel_AssistedFactory_Factory create(
      Provider<LiveRepository> liveRepositoryProvider) {
    return new LiveTypeViewModel_AssistedFactory_Factory(liveRepositoryProvider);
  }

  public static LiveTypeViewModel_AssistedFactory newInstance(
      Provider<LiveRepository> liveRepository) {
    return new LiveTypeViewModel_AssistedFactory(liveRepository);
  }
}
