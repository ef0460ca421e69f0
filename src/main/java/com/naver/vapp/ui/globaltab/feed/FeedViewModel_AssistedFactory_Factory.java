package com.naver.vapp.ui.globaltab.feed;

import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.ui.globaltab.feed.repository.FeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands out the assisted factory itself.
 */
public final class FeedViewModel_AssistedFactory_Factory implements Factory<FeedViewModel_AssistedFactory> {
  private final Provider<FeedRepository> repositoryProvider;

  private final Provider<NoticesDBManager> noticesManagerProvider;

  public FeedViewModel_AssistedFactory_Factory(Provider<FeedRepository> repositoryProvider,
      Provider<NoticesDBManager> noticesManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.noticesManagerProvider = noticesManagerProvider;
  }

  @Override
  public FeedViewModel_AssistedFactory get() {
    // Passes the Provider objects, not their values, so the repository and notices manager are
    // fetched later, once per create(), and not when the factory is built.
    return newInstance(repositoryProvider, noticesManagerProvider);
  }

  public static FeedViewModel_AssistedFactory_Factory create(
      Provider<FeedRepository> repositoryProvider, Provider<NoticesDBManager> noticesManagerProvider) {
    return new FeedViewModel_AssistedFactory_Factory(repositoryProvider, noticesManagerProvider);
  }

  public static FeedViewModel_AssistedFactory newInstance(
      Provider<FeedRepository> repositoryProvider, Provider<NoticesDBManager> noticesManagerProvider) {
    return new FeedViewModel_AssistedFactory(repositoryProvider, noticesManagerProvider);
  }
}
