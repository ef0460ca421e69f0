package com.naver.vapp.ui.globaltab.more.setting.account;

import dagger.internal.Factory;

/**
 * Dagger factory for the assisted factory; it has no dependencies, so one shared instance serves
 * all requests.
 */
public final class PrivacyViewModel_AssistedFactory_Factory implements Factory<PrivacyViewModel_AssistedFactory> {
  @Override
  public PrivacyViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static PrivacyViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PrivacyViewModel_AssistedFactory newInstance() {
    return new PrivacyViewModel_AssistedFactory();
  }

  /**
   * Holder class defers creating the singleton until create() is first called.
   */
  public static final class InstanceHolder {
    private static final PrivacyViewModel_AssistedFactory_Factory INSTANCE = new PrivacyViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static PrivacyViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
