package com.naver.vapp.ui.post.starpick;

import com.naver.vapp.ui.post.base.PostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarEmotionViewModel_AssistedFactory_Factory implements Factory<StarEmotionViewModel_AssistedFactory> {
  private final Provider<PostRepository> postRepoProvider;

  public StarEmotionViewModel_AssistedFactory_Factory(Provider<PostRepository> postRepoProvider) {
    this.postRepoProvider = postRepoProvider;
  }

  @Override
  public StarEmotionViewModel_AssistedFactory get() {
    // Passes the provider itself, not a repository instance, so the repository is resolved lazily
    // per ViewModel creation.
    return newInstance(postRepoProvider);
  }

  public static StarEmotionViewModel_AssistedFactory_Factory create(
      Provider<PostRepository> postRepoProvider) {
    return new StarEmotionViewModel_AssistedFactory_Factory(postRepoProvider);
  }

  public static StarEmotionViewModel_AssistedFactory newInstance(
      Provider<PostRepository> postRepo) {
    return new StarEmotionViewModel_AssistedFactory(postRepo);
  }
}
