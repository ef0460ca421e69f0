package com.naver.vapp.ui.globaltab.more.setting;

import android.content.Context;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that hands out a new SettingsViewModel_AssistedFactory on every get().
 */
public final class SettingsViewModel_AssistedFactory_Factory implements Factory<SettingsViewModel_AssistedFactory> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public SettingsViewModel_AssistedFactory_Factory(Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider, Provider<PlayerManager> playerManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public SettingsViewModel_AssistedFactory get() {
    // Passes the providers themselves, not resolved values, so dependencies are fetched only when
    // a view model is created.
    return newInstance(navigatorProvider, contextProvider, playerManagerProvider);
  }

  public static SettingsViewModel_AssistedFactory_Factory create(
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new SettingsViewModel_AssistedFactory_Factory(navigatorProvider, contextProvider, playerManagerProvider);
  }

  /**
   * Argument order must match the assisted factory constructor: navigator, context, player
   * manager.
   */
  public static SettingsViewModel_AssistedFactory newInstance(
      Provider<Navigator> navigatorProvider, Provider<Context> contextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new SettingsViewModel_AssistedFactory(navigatorProvider, contextProvider, playerManagerProvider);
  }
}
