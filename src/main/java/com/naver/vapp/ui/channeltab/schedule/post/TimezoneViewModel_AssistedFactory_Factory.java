package com.naver.vapp.ui.channeltab.schedule.post;

import dagger.internal.Factory;

/**
 * Stateless provider shared through InstanceHolder; each get() still builds a new assisted
 * factory.
 */
public final class TimezoneViewModel_AssistedFactory_Factory implements Factory<TimezoneViewModel_AssistedFactory> {
  @Override
  public TimezoneViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static TimezoneViewModel_AssistedFactory_Factory create() {
    // Always returns the one lazily created instance held by InstanceHolder.
    return InstanceHolder.getInstance();
  }

  public static TimezoneViewModel_AssistedFactory newInstance() {
    return new TimezoneViewModel_AssistedFactory();
  }

  /**
   * The holder class loads only on first create(), so INSTANCE is built once without locking.
   */
  public static final class InstanceHolder {
    private static final TimezoneViewModel_AssistedFactory_Factory INSTANCE = new TimezoneViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static TimezoneViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
