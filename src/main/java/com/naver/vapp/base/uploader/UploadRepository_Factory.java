package com.naver.vapp.base.uploader;

import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.api.service.RxUpload;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UploadRepository; each get() pulls fresh values from both providers, so
 * scoping is decided by the providers, not here.
 */
public final class UploadRepository_Factory implements Factory<UploadRepository> {
  private final Provider<RxUpload> uploadProvider;

  private final Provider<RxFanship> fanshipProvider;

  public UploadRepository_Factory(Provider<RxUpload> uploadProvider,
      Provider<RxFanship> fanshipProvider) {
    this.uploadProvider = uploadProvider;
    this.fanshipProvider = fanshipProvider;
  }

  @Override
  public UploadRepository get() {
    return newInstance(uploadProvider.get(), fanshipProvider.get());
  }

  public static UploadRepository_Factory create(Provider<RxUpload> uploadProvider,
      Provider<RxFanship> fanshipProvider) {
    return new UploadRepository_Factory(uploadProvider, fanshipProvider);
  }

  /**
   * Builds the repository directly from already resolved dependencies, bypassing the providers.
   */
  public static UploadRepository newInstance(RxUpload upload, RxFanship fanship) {
    return new UploadRepository(upload, fanship);
  }
}
