package com.naver.vapp.ui.globaltab.more.setting.account;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; unlike the Privacy one it holds a context provider, so a new instance is made
 * per create call rather than a shared singleton.
 */
public final class ProfileInfoViewModel_AssistedFactory_Factory implements Factory<ProfileInfoViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  public ProfileInfoViewModel_AssistedFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileInfoViewModel_AssistedFactory get() {
    return newInstance(contextProvider);
  }

  public static ProfileInfoViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider) {
    return new ProfileInfoViewModel_AssistedFactory_Factory(contextProvider);
  }

  public static ProfileInfoViewModel_AssistedFactory newInstance(Provider<Context> contextProvider) {
    return new ProfileInfoViewModel_AssistedFactory(contextProvider);
  }
}
