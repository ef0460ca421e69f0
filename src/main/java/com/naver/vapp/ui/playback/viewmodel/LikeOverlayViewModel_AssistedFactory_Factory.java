package com.naver.vapp.ui.playback.viewmodel;

import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeOverlayViewModel_AssistedFactory_Factory implements Factory<LikeOverlayViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<StickManager> stickManagerProvider;

  private final Provider<PlaybackApi> playbackApiProvider;

  /**
   * These providers carry no qualifier annotation, so the caller must pass the
   * PlaybackApiTaggedLikeOverlay provider that the assisted factory's constructor expects.
   */
  public LikeOverlayViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<StickManager> stickManagerProvider,
      Provider<PlaybackApi> playbackApiProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.stickManagerProvider = stickManagerProvider;
    this.playbackApiProvider = playbackApiProvider;
  }

  @Override
  public LikeOverlayViewModel_AssistedFactory get() {
    // The providers are handed over unresolved, so no dependency is created until the assisted
    // factory's create() runs. Each call returns a new assisted factory.
    return newInstance(playbackContextProvider, stickManagerProvider, playbackApiProvider);
  }

  /**
   * This takes the same three providers in the same order as the constructor, and swapping two of
   * them would not compile because their types differ.
   */
  public static LikeOverlayViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider, Provider<StickManager> stickManagerProvider,
      Provider<PlaybackApi> playbackApiProvider) {
    return new LikeOverlayViewModel_AssistedFactory_Factory(playbackContextProvider, stickManagerProvider, playbackApiProvider);
  }

  public static LikeOverlayViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider, Provider<StickManager> stickManagerProvider,
      Provider<PlaybackApi> playbackApiProvider) {
    return new LikeOverlayViewModel_AssistedFactory(playbackContextProvider, stickManagerProvider, playbackApiProvider);
  }
}
