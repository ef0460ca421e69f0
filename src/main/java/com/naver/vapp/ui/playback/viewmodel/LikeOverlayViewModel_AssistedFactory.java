package com.naver.vapp.ui.playback.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.di.PlaybackApiTaggedLikeOverlay;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LikeOverlayViewModel_AssistedFactory implements ViewModelAssistedFactory<LikeOverlayViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<StickManager> stickManagerProvider;

  private final Provider<PlaybackApi> playbackApiProvider;

  /**
   * The PlaybackApi provider is qualified with PlaybackApiTaggedLikeOverlay, so it uses that
   * tagged binding rather than an unqualified PlaybackApi.
   */
  @Inject
  public LikeOverlayViewModel_AssistedFactory(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<StickManager> stickManagerProvider, @PlaybackApiTaggedLikeOverlay Provider<PlaybackApi> playbackApiProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.stickManagerProvider = stickManagerProvider;
    this.playbackApiProvider = playbackApiProvider;
  }

  @Override
  @NonNull
  public LikeOverlayViewModel create(SavedStateHandle arg0) {
    // Each dependency is resolved at creation time, not when the factory is built, so every view
    // model gets current instances; the SavedStateHandle is not used.
    return new LikeOverlayViewModel(playbackContextProvider.get(), stickManagerProvider.get(), playbackApiProvider.get());
  }
}
