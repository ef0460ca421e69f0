package com.naver.vapp.ui.post.common;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PostEntryRepository from the RxFanship API binding; get() resolves the provider on each
 * call.
 */
public final class PostEntryRepository_Factory implements Factory<PostEntryRepository> {
  private final Provider<RxFanship> apiProvider;

  public PostEntryRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PostEntryRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PostEntryRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new PostEntryRepository_Factory(apiProvider);
  }

  /**
   * Static path used when the caller already holds the API instance.
   */
  public static PostEntryRepository newInstance(RxFanship api) {
    return new PostEntryRepository(api);
  }
}
