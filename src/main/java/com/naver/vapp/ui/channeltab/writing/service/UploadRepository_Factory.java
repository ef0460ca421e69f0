package com.naver.vapp.ui.channeltab.writing.service;

import com.naver.vapp.shared.api.service.RxUpload;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new UploadRepository from a fresh rxUploadProvider.get(),
 * and nothing is cached.
 */
public final class UploadRepository_Factory implements Factory<UploadRepository> {
  private final Provider<RxUpload> rxUploadProvider;

  public UploadRepository_Factory(Provider<RxUpload> rxUploadProvider) {
    this.rxUploadProvider = rxUploadProvider;
  }

  @Override
  public UploadRepository get() {
    return newInstance(rxUploadProvider.get());
  }

  public static UploadRepository_Factory create(Provider<RxUpload> rxUploadProvider) {
    return new UploadRepository_Factory(rxUploadProvider);
  }

  /**
   * Builds directly from an existing RxUpload, without going through a provider.
   */
  public static UploadRepository newInstance(RxUpload rxUpload) {
    return new UploadRepository(rxUpload);
  }
}
