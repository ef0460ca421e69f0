package com.naver.vapp.ui.post.comment;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory building CommentEditRepository from the RxFanship provider.
 */
public final class CommentEditRepository_Factory implements Factory<CommentEditRepository> {
  private final Provider<RxFanship> apiProvider;

  public CommentEditRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentEditRepository get() {
    // Each get() builds a new repository; only the api may be shared, depending on its binding.
    return newInstance(apiProvider.get());
  }

  public static CommentEditRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new CommentEditRepository_Factory(apiProvider);
  }

  public static CommentEditRepository newInstance(RxFanship api) {
    return new CommentEditRepository(api);
  }
}
