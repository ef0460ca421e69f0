package com.naver.vapp.ui.playback.component.stick;

import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the assisted factory itself; it passes the providers through unresolved so dependencies
 * are only fetched when a view model is created.
 */
public final class StickDetailViewModel_AssistedFactory_Factory implements Factory<StickDetailViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> pcProvider;

  private final Provider<PlaybackApi> playbackApiProvider;

  private final Provider<StickManager> stickManagerProvider;

  public StickDetailViewModel_AssistedFactory_Factory(Provider<PlaybackContext> pcProvider,
      Provider<PlaybackApi> playbackApiProvider, Provider<StickManager> stickManagerProvider) {
    this.pcProvider = pcProvider;
    this.playbackApiProvider = playbackApiProvider;
    this.stickManagerProvider = stickManagerProvider;
  }

  @Override
  public StickDetailViewModel_AssistedFactory get() {
    // Passes the providers rather than their values, so nothing is resolved here.
    return newInstance(pcProvider, playbackApiProvider, stickManagerProvider);
  }

  public static StickDetailViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> pcProvider, Provider<PlaybackApi> playbackApiProvider,
      Provider<StickManager> stickManagerProvider) {
    return new StickDetailViewModel_AssistedFactory_Factory(pcProvider, playbackApiProvider, stickManagerProvider);
  }

  /**
   * Constructor parameter order must match the assisted factory: context, API, stick manager.
   */
  public static StickDetailViewModel_AssistedFactory newInstance(Provider<PlaybackContext> pc,
      Provider<PlaybackApi> playbackApi, Provider<StickManager> stickManager) {
    return new StickDetailViewModel_AssistedFactory(pc, playbackApi, stickManager);
  }
}
