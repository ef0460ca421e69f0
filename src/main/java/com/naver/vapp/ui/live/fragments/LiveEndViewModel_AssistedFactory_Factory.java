package com.naver.vapp.ui.live.fragments;

import dagger.internal.Factory;

/**
 * Dagger factory for the assisted factory; it has no dependencies, so one shared instance serves
 * every request.
 */
public final class LiveEndViewModel_AssistedFactory_Factory implements Factory<LiveEndViewModel_AssistedFactory> {
  @Override
  public LiveEndViewModel_AssistedFactory get() {
    // get() always returns a new assisted factory, even though the Dagger factory itself is a
    // singleton.
    return newInstance();
  }

  public static LiveEndViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.instance();
  }

  public static LiveEndViewModel_AssistedFactory newInstance() {
    return new LiveEndViewModel_AssistedFactory();
  }

  /**
   * Lazy holder: INSTANCE is created only on the first call to create(), and class loading makes
   * that thread-safe.
   */
  public static final class InstanceHolder {
    private static final LiveEndViewModel_AssistedFactory_Factory INSTANCE = new LiveEndViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static LiveEndViewModel_AssistedFactory_Factory instance() {
      return INSTANCE;
    }
  }
}
