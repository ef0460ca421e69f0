package com.naver.vapp.ui.post.base;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LikeRepository, pulling a fresh RxFanship from the provider on every get().
 */
public final class LikeRepository_Factory implements Factory<LikeRepository> {
  private final Provider<RxFanship> apiProvider;

  public LikeRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LikeRepository get() {
    return newInstance(apiProvider.get());
  }

  public static LikeRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new LikeRepository_Factory(apiProvider);
  }

  public static LikeRepository newInstance(RxFanship api) {
    return new LikeRepository(api);
  }
}
