package com.naver.vapp.ui.playback.widget;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the nested PopupPlayerOverlayView.ViewModel.
 */
public final class PopupPlayerOverlayView_ViewModel_Factory implements Factory<PopupPlayerOverlayView.ViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public PopupPlayerOverlayView_ViewModel_Factory(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public PopupPlayerOverlayView.ViewModel get() {
    // Resolves both dependencies on every get(), producing a new view model each call.
    return newInstance(playbackContextProvider.get(), playerManagerProvider.get());
  }

  public static PopupPlayerOverlayView_ViewModel_Factory create(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new PopupPlayerOverlayView_ViewModel_Factory(playbackContextProvider, playerManagerProvider);
  }

  public static PopupPlayerOverlayView.ViewModel newInstance(PlaybackContext playbackContext,
      PlayerManager playerManager) {
    return new PopupPlayerOverlayView.ViewModel(playbackContext, playerManager);
  }
}
