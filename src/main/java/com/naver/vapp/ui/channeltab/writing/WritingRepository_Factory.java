package com.naver.vapp.ui.channeltab.writing;

import com.naver.vapp.shared.api.service.PostApis;
import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a WritingRepository from the current PostApis and RxFanship provider values.
 */
public final class WritingRepository_Factory implements Factory<WritingRepository> {
  private final Provider<PostApis> postApiProvider;

  private final Provider<RxFanship> rxFanshipProvider;

  public WritingRepository_Factory(Provider<PostApis> postApiProvider,
      Provider<RxFanship> rxFanshipProvider) {
    this.postApiProvider = postApiProvider;
    this.rxFanshipProvider = rxFanshipProvider;
  }

  @Override
  public WritingRepository get() {
    // Asks both providers on every get(), so scoping is decided by the providers.
    return newInstance(postApiProvider.get(), rxFanshipProvider.get());
  }

  public static WritingRepository_Factory create(Provider<PostApis> postApiProvider,
      Provider<RxFanship> rxFanshipProvider) {
    return new WritingRepository_Factory(postApiProvider, rxFanshipProvider);
  }

  public static WritingRepository newInstance(PostApis postApi, RxFanship rxFanship) {
    return new WritingRepository(postApi, rxFanship);
  }
}
