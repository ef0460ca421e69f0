/*
 * Builds a PlaybackViewModel for Hilt's view model machinery. The injected constructor only stores
 * one provider per dependency, and create resolves each provider at call time and hands the
 * results to the view model constructor.
 */
package com.naver.vapp.ui.playback;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.shared.api.managers.AuthorLanguageFilterManager;
import com.naver.vapp.ui.playback.menu.PlaybackBottomMenu;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hilt view model factory for PlaybackViewModel. The SavedStateHandle it receives is not passed on
 * to the view model.
 */
public final class PlaybackViewModel_AssistedFactory implements ViewModelAssistedFactory<PlaybackViewModel> {
  private final Provider<PlaybackContext> pc;

  private final Provider<AuthorLanguageFilterManager> authorLanguageFilterManager;

  private final Provider<PlayerManager> playerManager;

  private final Provider<PlaybackBottomMenu> playbackBottomMenu;

  private final Provider<PlaybackEvent> playbackEvent;

  @Inject
  public PlaybackViewModel_AssistedFactory(Provider<PlaybackContext> pc,
      Provider<AuthorLanguageFilterManager> authorLanguageFilterManager,
      Provider<PlayerManager> playerManager, Provider<PlaybackBottomMenu> playbackBottomMenu,
      Provider<PlaybackEvent> playbackEvent) {
    this.pc = pc;
    this.authorLanguageFilterManager = authorLanguageFilterManager;
    this.playerManager = playerManager;
    this.playbackBottomMenu = playbackBottomMenu;
    this.playbackEvent = playbackEvent;
  }

  @Override
  @NonNull
  public PlaybackViewModel create(SavedStateHandle savedStateHandle) {
    // Providers are resolved on each create call rather than in the constructor, so each view
    // model gets whatever instance its provider returns at that moment; the argument order must
    // match the PlaybackViewModel constructor.
    return new PlaybackViewModel(pc.get(), authorLanguageFilterManager.get(), playerManager.get(),
        playbackBottomMenu.get(), playbackEvent.get());
  }
}
