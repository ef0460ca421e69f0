package com.naver.vapp.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GlobalEvent_AssistedFactory, giving it the provider itself rather than a resolved
 * ConfigurationState.
 */
public final class GlobalEvent_AssistedFactory_Factory implements Factory<GlobalEvent_AssistedFactory> {
  private final Provider<ConfigurationState> configurationStateProvider;

  public GlobalEvent_AssistedFactory_Factory(
      Provider<ConfigurationState> configurationStateProvider) {
    this.configurationStateProvider = configurationStateProvider;
  }

  public static GlobalEvent_AssistedFactory_Factory create(
      Provider<ConfigurationState> configurationStateProvider) {
    return new GlobalEvent_AssistedFactory_Factory(configurationStateProvider);
  }

  public static GlobalEvent_AssistedFactory newInstance(
      Provider<ConfigurationState> configurationState) {
    return new GlobalEvent_AssistedFactory(configurationState);
  }

  @Override
  public GlobalEvent_AssistedFactory get() {
    // Passes the provider, not its value, so resolving is put off until a view model is created.
    return newInstance(configurationStateProvider);
  }
}
