package com.naver.vapp.ui.playback.component.error;

import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that returns a new assisted factory on every get().
 */
public final class ErrorOverlayViewModel_AssistedFactory_Factory implements Factory<ErrorOverlayViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> pcProvider;

  private final Provider<PlaybackApi> playbackApiProvider;

  public ErrorOverlayViewModel_AssistedFactory_Factory(Provider<PlaybackContext> pcProvider,
      Provider<PlaybackApi> playbackApiProvider) {
    this.pcProvider = pcProvider;
    this.playbackApiProvider = playbackApiProvider;
  }

  @Override
  public ErrorOverlayViewModel_AssistedFactory get() {
    // Providers are handed over unresolved, so nothing is fetched until a view model is created.
    return newInstance(pcProvider, playbackApiProvider);
  }

  public static ErrorOverlayViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> pcProvider, Provider<PlaybackApi> playbackApiProvider) {
    return new ErrorOverlayViewModel_AssistedFactory_Factory(pcProvider, playbackApiProvider);
  }

  public static ErrorOverlayViewModel_AssistedFactory newInstance(Provider<PlaybackContext> pc,
      Provider<PlaybackApi> playbackApi) {
    return new ErrorOverlayViewModel_AssistedFactory(pc, playbackApi);
  }
}
