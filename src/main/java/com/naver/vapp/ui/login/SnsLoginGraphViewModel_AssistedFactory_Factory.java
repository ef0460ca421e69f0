package com.naver.vapp.ui.login;

import dagger.internal.Factory;

/**
 * Dagger factory with no dependencies, so a single shared instance serves every request.
 */
public final class SnsLoginGraphViewModel_AssistedFactory_Factory implements Factory<SnsLoginGraphViewModel_AssistedFactory> {
  @Override
  public SnsLoginGraphViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SnsLoginGraphViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Each call builds a new assisted factory; only the Dagger factory itself is shared.
   */
  public static SnsLoginGraphViewModel_AssistedFactory newInstance() {
    return new SnsLoginGraphViewModel_AssistedFactory();
  }

  public static final class InstanceHolder {
    private static final SnsLoginGraphViewModel_AssistedFactory_Factory INSTANCE = new SnsLoginGraphViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static SnsLoginGraphViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
