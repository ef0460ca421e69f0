package com.naver.vapp.ui.post.comment;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory building CommentRepository from the RxFanship provider.
 */
public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<RxFanship> apiProvider;

  public CommentRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentRepository get() {
    // Each get() builds a new repository unless a scope wraps this factory.
    return newInstance(apiProvider.get());
  }

  public static CommentRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new CommentRepository_Factory(apiProvider);
  }

  public static CommentRepository newInstance(RxFanship api) {
    return new CommentRepository(api);
  }
}
