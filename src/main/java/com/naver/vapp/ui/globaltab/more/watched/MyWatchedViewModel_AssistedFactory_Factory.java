package com.naver.vapp.ui.globaltab.more.watched;

import com.naver.vapp.shared.api.service.RxContentCompat;
import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; it keeps providers, not instances, so nothing is
 * resolved until create() on the assisted factory.
 */
public final class MyWatchedViewModel_AssistedFactory_Factory implements Factory<MyWatchedViewModel_AssistedFactory> {
  private final Provider<RxContentCompat> contentApiProvider;

  private final Provider<RxFanship> fanshipApiProvider;

  public MyWatchedViewModel_AssistedFactory_Factory(Provider<RxContentCompat> contentApiProvider,
      Provider<RxFanship> fanshipApiProvider) {
    this.contentApiProvider = contentApiProvider;
    this.fanshipApiProvider = fanshipApiProvider;
  }

  @Override
  public MyWatchedViewModel_AssistedFactory get() {
    // Passes the providers themselves, not their values, so lookup is deferred to view model
    // creation.
    return newInstance(contentApiProvider, fanshipApiProvider);
  }

  public static MyWatchedViewModel_AssistedFactory_Factory create(
      Provider<RxContentCompat> contentApiProvider, Provider<RxFanship> fanshipApiProvider) {
    return new MyWatchedViewModel_AssistedFactory_Factory(contentApiProvider, fanshipApiProvider);
  }

  public static MyWatchedViewModel_AssistedFactory newInstance(
      Provider<RxContentCompat> contentApiProvider, Provider<RxFanship> fanshipApiProvider) {
    return new MyWatchedViewModel_AssistedFactory(contentApiProvider, fanshipApiProvider);
  }
}
