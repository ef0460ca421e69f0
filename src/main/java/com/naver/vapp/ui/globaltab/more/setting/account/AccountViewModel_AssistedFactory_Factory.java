package com.naver.vapp.ui.globaltab.more.setting.account;

import dagger.internal.Factory;

/**
 * Stateless, so create always returns one shared instance, while get still builds a new assisted
 * factory each time.
 */
public final class AccountViewModel_AssistedFactory_Factory implements Factory<AccountViewModel_AssistedFactory> {
  @Override
  public AccountViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static AccountViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AccountViewModel_AssistedFactory newInstance() {
    return new AccountViewModel_AssistedFactory();
  }

  /**
   * The holder class defers building the singleton until create first runs.
   */
  public static final class InstanceHolder {
    private static final AccountViewModel_AssistedFactory_Factory INSTANCE = new AccountViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }

    public static AccountViewModel_AssistedFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
