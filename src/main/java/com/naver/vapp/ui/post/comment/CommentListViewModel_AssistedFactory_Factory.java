package com.naver.vapp.ui.post.comment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the assisted factory, passing the provider so repositories are created lazily.
 */
public final class CommentListViewModel_AssistedFactory_Factory implements Factory<CommentListViewModel_AssistedFactory> {
  private final Provider<CommentRepository> repoProvider;

  public CommentListViewModel_AssistedFactory_Factory(Provider<CommentRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CommentListViewModel_AssistedFactory get() {
    return newInstance(repoProvider);
  }

  public static CommentListViewModel_AssistedFactory_Factory create(
      Provider<CommentRepository> repoProvider) {
    return new CommentListViewModel_AssistedFactory_Factory(repoProvider);
  }

  public static CommentListViewModel_AssistedFactory newInstance(
      Provider<CommentRepository> repoProvider) {
    return new CommentListViewModel_AssistedFactory(repoProvider);
  }
}
