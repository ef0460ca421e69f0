package com.naver.vapp.ui.live.fragments;

import dagger.internal.Factory;

/**
 * The factory has no dependencies, so one shared instance is returned through a lazily loaded
 * holder class.
 */
public final class LiveBroadcastViewModel_AssistedFactory_Factory implements Factory<LiveBroadcastViewModel_AssistedFactory> {
  @Override
  public LiveBroadcastViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static LiveBroadcastViewModel_AssistedFactory_Factory create() {
    // The holder class is initialized on first access, which gives thread-safe lazy creation
    // without locking.
    return InstanceHolder.getInstance();
  }

  public static LiveBroadcastViewModel_AssistedFactory newInstance() {
    return new LiveBroadcastViewModel_AssistedFactory();
  }

  public static final class InstanceHolder {
    private static final LiveBroadcastViewModel_AssistedFactory_Factory INSTANCE = new LiveBroadcastViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static LiveBroadcastViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
