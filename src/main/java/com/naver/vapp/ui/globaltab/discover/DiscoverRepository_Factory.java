package com.naver.vapp.ui.globaltab.discover;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DiscoverRepository for every get(), using whatever RxContent the provider supplies.
 */
public final class DiscoverRepository_Factory implements Factory<DiscoverRepository> {
  private final Provider<RxContent> apiProvider;

  public DiscoverRepository_Factory(Provider<RxContent> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DiscoverRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DiscoverRepository_Factory create(Provider<RxContent> apiProvider) {
    return new DiscoverRepository_Factory(apiProvider);
  }

  public static DiscoverRepository newInstance(RxContent api) {
    return new DiscoverRepository(api);
  }
}
