package com.naver.vapp.ui.globaltab.more;

import android.content.Context;

import com.naver.vapp.shared.api.service.RxContentCompat;
import com.naver.vapp.shared.api.service.RxUser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MoreRepository from a Context and the user and content API bindings.
 */
public final class MoreRepository_Factory implements Factory<MoreRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RxUser> rxUserProvider;

  private final Provider<RxContentCompat> rxContentProvider;

  public MoreRepository_Factory(Provider<Context> contextProvider,
      Provider<RxUser> rxUserProvider, Provider<RxContentCompat> rxContentProvider) {
    this.contextProvider = contextProvider;
    this.rxUserProvider = rxUserProvider;
    this.rxContentProvider = rxContentProvider;
  }

  @Override
  public MoreRepository get() {
    // The three dependencies are fetched in the same order the constructor takes them.
    return newInstance(contextProvider.get(), rxUserProvider.get(), rxContentProvider.get());
  }

  public static MoreRepository_Factory create(Provider<Context> contextProvider,
      Provider<RxUser> rxUserProvider, Provider<RxContentCompat> rxContentProvider) {
    return new MoreRepository_Factory(contextProvider, rxUserProvider, rxContentProvider);
  }

  public static MoreRepository newInstance(Context context, RxUser rxUser,
      RxContentCompat rxContent) {
    return new MoreRepository(context, rxUser, rxContent);
  }
}
