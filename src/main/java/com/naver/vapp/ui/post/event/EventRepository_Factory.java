package com.naver.vapp.ui.post.event;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EventRepository from the RxFanship binding, resolving the provider on each get().
 */
public final class EventRepository_Factory implements Factory<EventRepository> {
  private final Provider<RxFanship> apiProvider;

  public EventRepository_Factory(Provider<RxFanship> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EventRepository get() {
    return newInstance(apiProvider.get());
  }

  public static EventRepository_Factory create(Provider<RxFanship> apiProvider) {
    return new EventRepository_Factory(apiProvider);
  }

  /**
   * Static creation path for a caller that already has the API.
   */
  public static EventRepository newInstance(RxFanship api) {
    return new EventRepository(api);
  }
}
