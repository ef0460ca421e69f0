package com.naver.vapp.ui.channeltab.my.editprofile;

import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.api.service.RxUpload;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ProfileEditRepository from the two API services, getting them from their providers on
 * each call.
 */
public final class ProfileEditRepository_Factory implements Factory<ProfileEditRepository> {
  private final Provider<RxFanship> apiProvider;

  private final Provider<RxUpload> uploadApiProvider;

  public ProfileEditRepository_Factory(Provider<RxFanship> apiProvider,
      Provider<RxUpload> uploadApiProvider) {
    this.apiProvider = apiProvider;
    this.uploadApiProvider = uploadApiProvider;
  }

  @Override
  public ProfileEditRepository get() {
    // Each get asks the providers again, so a new repository is made every time.
    return newInstance(apiProvider.get(), uploadApiProvider.get());
  }

  public static ProfileEditRepository_Factory create(Provider<RxFanship> apiProvider,
      Provider<RxUpload> uploadApiProvider) {
    return new ProfileEditRepository_Factory(apiProvider, uploadApiProvider);
  }

  public static ProfileEditRepository newInstance(RxFanship api, RxUpload uploadApi) {
    return new ProfileEditRepository(api, uploadApi);
  }
}
