package com.naver.vapp.ui.post.comment;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the assisted factory; it passes the provider itself so repositories are created lazily.
 */
public final class CommentEditViewModel_AssistedFactory_Factory implements Factory<CommentEditViewModel_AssistedFactory> {
  private final Provider<CommentEditRepository> repoProvider;

  public CommentEditViewModel_AssistedFactory_Factory(Provider<CommentEditRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CommentEditViewModel_AssistedFactory get() {
    return newInstance(repoProvider);
  }

  public static CommentEditViewModel_AssistedFactory_Factory create(
      Provider<CommentEditRepository> repoProvider) {
    return new CommentEditViewModel_AssistedFactory_Factory(repoProvider);
  }

  public static CommentEditViewModel_AssistedFactory newInstance(
      Provider<CommentEditRepository> repoProvider) {
    return new CommentEditViewModel_AssistedFactory(repoProvider);
  }
}
