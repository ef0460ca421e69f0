package com.naver.vapp.ui.playback.component;

import android.content.Context;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

// This class is generated
public final class PIPOverlayViewModel_AssistedFactory_Factory implements Factory<PIPOverlayViewModel_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public PIPOverlayViewModel_AssistedFactory_Factory(
      Provider<Context> contextProvider, Provider<PlaybackContext> playbackContextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.contextProvider = contextProvider;
    this.playbackContextProvider = playbackContextProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  @Override
  public PIPOverlayViewModel_AssistedFactory get() {
    // Every get() builds a new assisted factory around the same providers.
    return newInstance(contextProvider, playbackContextProvider, playerManagerProvider);
  }

  public static PIPOverlayViewModel_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<PlaybackContext> playbackContextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new PIPOverlayViewModel_AssistedFactory_Factory(contextProvider, playbackContextProvider, playerManagerProvider);
  }

  /**
   * Takes providers, not instances, because the assisted factory resolves them later, in create().
   */
  public static PIPOverlayViewModel_AssistedFactory newInstance(Provider<Context> contextProvider,
      Provider<PlaybackContext> playbackContextProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new PIPOverlayViewModel_AssistedFactory(contextProvider, playbackContextProvider, playerManagerProvider);
  }
}
