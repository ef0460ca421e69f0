package com.naver.vapp.ui.channeltab.writing.shareoption.country;

import dagger.internal.Factory;

/**
 * Dagger provider for the assisted factory; it has no dependencies, so a single shared instance
 * serves every caller.
 */
public final class CountySearchViewModel_AssistedFactory_Factory implements Factory<CountySearchViewModel_AssistedFactory> {
  @Override
  public CountySearchViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory; only this provider itself is shared.
    return newInstance();
  }

  public static CountySearchViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CountySearchViewModel_AssistedFactory newInstance() {
    return new CountySearchViewModel_AssistedFactory();
  }

  /**
   * The holder class loads on first use, which makes the shared instance lazy and thread-safe.
   */
  public static final class InstanceHolder {
    private static final CountySearchViewModel_AssistedFactory_Factory INSTANCE = new CountySearchViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static CountySearchViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
