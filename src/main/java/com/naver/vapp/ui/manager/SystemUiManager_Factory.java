package com.naver.vapp.ui.manager;

import dagger.internal.Factory;

/**
 * Dagger factory for a constructor with no arguments; create() always returns the same shared
 * instance.
 */
public final class SystemUiManager_Factory implements Factory<SystemUiManager> {
  @Override
  public SystemUiManager get() {
    return newInstance();
  }

  public static SystemUiManager_Factory create() {
    return InstanceHolder.instance();
  }

  public static SystemUiManager newInstance() {
    return new SystemUiManager();
  }

  public static final class InstanceHolder {
    private static final SystemUiManager_Factory INSTANCE = new SystemUiManager_Factory();

    private InstanceHolder() {}

    public static SystemUiManager_Factory instance() {
      return INSTANCE;
    }
  }
}
