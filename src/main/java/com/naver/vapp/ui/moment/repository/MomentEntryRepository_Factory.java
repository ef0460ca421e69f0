package com.naver.vapp.ui.moment.repository;

import com.naver.vapp.shared.api.service.RxContentCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MomentEntryRepository; every get() call pulls the api from its provider and
 * returns a fresh repository instance.
 */
public final class MomentEntryRepository_Factory implements Factory<MomentEntryRepository> {
  private final Provider<RxContentCompat> apiProvider;

  public MomentEntryRepository_Factory(Provider<RxContentCompat> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MomentEntryRepository get() {
    return newInstance(apiProvider.get());
  }

  public static MomentEntryRepository_Factory create(Provider<RxContentCompat> apiProvider) {
    return new MomentEntryRepository_Factory(apiProvider);
  }

  /**
   * Static constructor path used by generated code; the api is passed straight through to the
   * repository.
   */
  public static MomentEntryRepository newInstance(RxContentCompat api) {
    return new MomentEntryRepository(api);
  }
}
