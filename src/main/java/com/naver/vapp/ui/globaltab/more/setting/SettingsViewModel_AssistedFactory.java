package com.naver.vapp.ui.globaltab.more.setting;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;

import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds SettingsViewModel with the navigator, the application context and the player manager.
 */
public final class SettingsViewModel_AssistedFactory implements ViewModelAssistedFactory<SettingsViewModel> {
  private final Provider<Navigator> navigator;

  /**
   * Qualified as application context, so the view model never holds an activity.
   */
  private final Provider<Context> context;

  private final Provider<PlayerManager> playerManager;

  @Inject
  public SettingsViewModel_AssistedFactory(Provider<Navigator> navigator,
      @ApplicationContext Provider<Context> context, Provider<PlayerManager> playerManager) {
    this.navigator = navigator;
    this.context = context;
    this.playerManager = playerManager;
  }

  @NonNull
  @Override
  public SettingsViewModel create(SavedStateHandle arg) {
    return new SettingsViewModel(navigator.get(), context.get(), playerManager.get());
  }
}
