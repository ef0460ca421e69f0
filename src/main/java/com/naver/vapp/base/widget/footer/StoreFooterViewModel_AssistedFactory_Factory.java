package com.naver.vapp.base.widget.footer;

import android.content.Context;

import com.naver.vapp.shared.api.managers.ActivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the assisted factory from the two providers, passing the providers
 * themselves rather than resolved values.
 */
public final class StoreFooterViewModel_AssistedFactory_Factory implements Factory<StoreFooterViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  public StoreFooterViewModel_AssistedFactory_Factory(
      Provider<Context> contextProvider, Provider<ActivityManager> activityManagerProvider) {
    this.contextProvider = contextProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  public static StoreFooterViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<ActivityManager> activityManagerProvider) {
    return new StoreFooterViewModel_AssistedFactory_Factory(contextProvider, activityManagerProvider);
  }

  public static StoreFooterViewModel_AssistedFactory newInstance(
      Provider<Context> contextProvider, Provider<ActivityManager> activityManagerProvider) {
    return new StoreFooterViewModel_AssistedFactory(contextProvider, activityManagerProvider);
  }

  @Override
  public StoreFooterViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory wrapping the same providers.
    return newInstance(contextProvider, activityManagerProvider);
  }
}
