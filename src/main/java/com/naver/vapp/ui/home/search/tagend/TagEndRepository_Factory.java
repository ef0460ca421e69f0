package com.naver.vapp.ui.home.search.tagend;

import com.naver.vapp.shared.api.service.RxContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds a new TagEndRepository from the RxContent provider on every get call.
 */
public final class TagEndRepository_Factory implements Factory<TagEndRepository> {
  private final Provider<RxContent> apiProvider;

  public TagEndRepository_Factory(Provider<RxContent> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TagEndRepository get() {
    return newInstance(apiProvider.get());
  }

  public static TagEndRepository_Factory create(Provider<RxContent> apiProvider) {
    return new TagEndRepository_Factory(apiProvider);
  }

  /**
   * Static path used to construct the repository directly from an already resolved api.
   */
  public static TagEndRepository newInstance(RxContent api) {
    return new TagEndRepository(api);
  }
}
