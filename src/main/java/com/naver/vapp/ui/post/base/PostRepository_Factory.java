package com.naver.vapp.ui.post.base;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PostRepository, pulling a fresh RxFanship from the provider on every get().
 */
public final class PostRepository_Factory implements Factory<PostRepository> {
  private final Provider<RxFanship> apiProvider;

  public PostRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PostRepository get() {
    return newInstance(apiProvider.get());
  }

  public static PostRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new PostRepository_Factory(apiProvider);
  }

  public static PostRepository newInstance(RxFanship api) {
    return new PostRepository(api);
  }
}
