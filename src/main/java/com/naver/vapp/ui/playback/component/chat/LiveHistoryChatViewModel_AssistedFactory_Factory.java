package com.naver.vapp.ui.playback.component.chat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Providers are stored and passed on unresolved, so the repository and context are looked up only
 * when a ViewModel is created.
 */
public final class LiveHistoryChatViewModel_AssistedFactory_Factory implements Factory<LiveHistoryChatViewModel_AssistedFactory> {
  private final Provider<LiveHistoryChatRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * The context provider carries no qualifier here; it is handed as is to the constructor that
   * expects the application context.
   */
  public LiveHistoryChatViewModel_AssistedFactory_Factory(
      Provider<LiveHistoryChatRepository> repositoryProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveHistoryChatViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider, contextProvider);
  }

  public static LiveHistoryChatViewModel_AssistedFactory_Factory create(
      Provider<LiveHistoryChatRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new LiveHistoryChatViewModel_AssistedFactory_Factory(repositoryProvider, contextProvider);
  }

  public static LiveHistoryChatViewModel_AssistedFactory newInstance(
      Provider<LiveHistoryChatRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new LiveHistoryChatViewModel_AssistedFactory(repositoryProvider, contextProvider);
  }
}
