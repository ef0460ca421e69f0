package com.naver.vapp.ui.playback.component.stick;

import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the list assisted factory, passing providers through so dependencies are fetched only
 * when a view model is created.
 */
public final class StickListViewModel_AssistedFactory_Factory implements Factory<StickListViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> pcProvider;

  private final Provider<PlaybackApi> playbackApiProvider;

  public StickListViewModel_AssistedFactory_Factory(Provider<PlaybackContext> pcProvider,
      Provider<PlaybackApi> playbackApiProvider) {
    this.pcProvider = pcProvider;
    this.playbackApiProvider = playbackApiProvider;
  }

  @Override
  public StickListViewModel_AssistedFactory get() {
    return newInstance(pcProvider, playbackApiProvider);
  }

  public static StickListViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> pcProvider, Provider<PlaybackApi> playbackApiProvider) {
    return new StickListViewModel_AssistedFactory_Factory(pcProvider, playbackApiProvider);
  }

  /**
   * Argument order must match the assisted factory constructor: context, then API.
   */
  public static StickListViewModel_AssistedFactory newInstance(Provider<PlaybackContext> pc,
      Provider<PlaybackApi> playbackApi) {
    return new StickListViewModel_AssistedFactory(pc, playbackApi);
  }
}
