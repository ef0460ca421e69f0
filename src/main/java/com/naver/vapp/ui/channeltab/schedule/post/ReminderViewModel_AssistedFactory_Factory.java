package com.naver.vapp.ui.channeltab.schedule.post;

import dagger.internal.Factory;

/**
 * Stateless, so one shared instance serves every request.
 */
public final class ReminderViewModel_AssistedFactory_Factory implements Factory<ReminderViewModel_AssistedFactory> {
  @Override
  public ReminderViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ReminderViewModel_AssistedFactory_Factory create() {
    // Returns the shared holder instance rather than a new factory.
    return InstanceHolder.getInstance();
  }

  public static ReminderViewModel_AssistedFactory newInstance() {
    return new ReminderViewModel_AssistedFactory();
  }

  /**
   * Holder class defers creating INSTANCE until first use; class init makes it thread-safe.
   */
  public static final class InstanceHolder {
    private static final ReminderViewModel_AssistedFactory_Factory INSTANCE = new ReminderViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static ReminderViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
