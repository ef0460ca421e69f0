package com.naver.vapp.ui.playback.viewmodel;

import dagger.internal.Factory;

public final class ConnectRealLightStickViewModel_AssistedFactory_Factory implements Factory<ConnectRealLightStickViewModel_AssistedFactory> {
  @Override
  public ConnectRealLightStickViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory, so repeated get() calls return distinct instances.
    return newInstance();
  }

  public static ConnectRealLightStickViewModel_AssistedFactory_Factory create() {
    // Every caller gets the same shared factory, because this one has no state and holds no
    // providers.
    return InstanceHolder.getInstance();
  }

  public static ConnectRealLightStickViewModel_AssistedFactory newInstance() {
    return new ConnectRealLightStickViewModel_AssistedFactory();
  }

  public static final class InstanceHolder {
    /**
     * This is created lazily when InstanceHolder is first touched, so class-loader initialization
     * makes it a single instance without locking.
     */
    private static final ConnectRealLightStickViewModel_AssistedFactory_Factory INSTANCE = new ConnectRealLightStickViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static ConnectRealLightStickViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
