package com.naver.vapp.ui.moment.viewmodel;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory; the provider is passed through unresolved.
 */
public final class MomentUploadViewModel_AssistedFactory_Factory implements Factory<MomentUploadViewModel_AssistedFactory> {
  private final Provider<RxContent> contentProvider;

  public MomentUploadViewModel_AssistedFactory_Factory(Provider<RxContent> contentProvider) {
    this.contentProvider = contentProvider;
  }

  @Override
  public MomentUploadViewModel_AssistedFactory get() {
    // Defers resolving RxContent until a view model is actually created.
    return newInstance(contentProvider);
  }

  public static MomentUploadViewModel_AssistedFactory_Factory create(
      Provider<RxContent> contentProvider) {
    return new MomentUploadViewModel_AssistedFactory_Factory(contentProvider);
  }

  public static MomentUploadViewModel_AssistedFactory newInstance(
      Provider<RxContent> contentProvider) {
    return new MomentUploadViewModel_AssistedFactory(contentProvider);
  }
}
