package com.naver.vapp.ui.post.base;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Passes the providers through without calling them, so the repositories are created only when a
 * ViewModel is.
 */
public final class PostViewModel_AssistedFactory_Factory implements Factory<PostViewModel_AssistedFactory> {
  private final Provider<PostRepository> postRepoProvider;

  private final Provider<LikeRepository> likeRepoProvider;

  public PostViewModel_AssistedFactory_Factory(Provider<PostRepository> postRepoProvider,
      Provider<LikeRepository> likeRepoProvider) {
    this.postRepoProvider = postRepoProvider;
    this.likeRepoProvider = likeRepoProvider;
  }

  @Override
  public PostViewModel_AssistedFactory get() {
    // No scoping is applied here, so each get() returns a new assisted factory wrapping the same
    // providers.
    return newInstance(postRepoProvider, likeRepoProvider);
  }

  public static PostViewModel_AssistedFactory_Factory create(
      Provider<PostRepository> postRepoProvider, Provider<LikeRepository> likeRepoProvider) {
    return new PostViewModel_AssistedFactory_Factory(postRepoProvider, likeRepoProvider);
  }

  public static PostViewModel_AssistedFactory newInstance(Provider<PostRepository> postRepoProvider,
      Provider<LikeRepository> likeRepoProvider) {
    return new PostViewModel_AssistedFactory(postRepoProvider, likeRepoProvider);
  }
}
