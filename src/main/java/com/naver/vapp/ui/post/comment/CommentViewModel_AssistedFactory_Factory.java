package com.naver.vapp.ui.post.comment;

import com.naver.vapp.ui.post.base.LikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the assisted factory with both providers so neither repository is created until a
 * ViewModel is made.
 */
public final class CommentViewModel_AssistedFactory_Factory implements Factory<CommentViewModel_AssistedFactory> {
  private final Provider<CommentRepository> repoProvider;

  private final Provider<LikeRepository> likeRepoProvider;

  public CommentViewModel_AssistedFactory_Factory(Provider<CommentRepository> repoProvider,
      Provider<LikeRepository> likeRepoProvider) {
    this.repoProvider = repoProvider;
    this.likeRepoProvider = likeRepoProvider;
  }

  @Override
  public CommentViewModel_AssistedFactory get() {
    // Providers are passed in the order the assisted factory constructor declares them.
    return newInstance(repoProvider, likeRepoProvider);
  }

  public static CommentViewModel_AssistedFactory_Factory create(
      Provider<CommentRepository> repoProvider, Provider<LikeRepository> likeRepoProvider) {
    return new CommentViewModel_AssistedFactory_Factory(repoProvider, likeRepoProvider);
  }

  public static CommentViewModel_AssistedFactory newInstance(Provider<CommentRepository> repoProvider,
      Provider<LikeRepository> likeRepoProvider) {
    return new CommentViewModel_AssistedFactory(repoProvider, likeRepoProvider);
  }
}
