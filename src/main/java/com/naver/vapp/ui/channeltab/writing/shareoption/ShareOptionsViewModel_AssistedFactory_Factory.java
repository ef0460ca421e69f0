package com.naver.vapp.ui.channeltab.writing.shareoption;

import dagger.internal.Factory;

/**
 * Dagger provider for the assisted factory; it has no dependencies, so a single shared instance
 * serves every caller.
 */
public final class ShareOptionsViewModel_AssistedFactory_Factory implements Factory<ShareOptionsViewModel_AssistedFactory> {
  @Override
  public ShareOptionsViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory; only this provider itself is shared.
    return newInstance();
  }

  public static ShareOptionsViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ShareOptionsViewModel_AssistedFactory newInstance() {
    return new ShareOptionsViewModel_AssistedFactory();
  }

  /**
   * The holder class loads on first use, which makes the shared instance lazy and thread-safe.
   */
  public static final class InstanceHolder {
    private static final ShareOptionsViewModel_AssistedFactory_Factory INSTANCE = new ShareOptionsViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static ShareOptionsViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
