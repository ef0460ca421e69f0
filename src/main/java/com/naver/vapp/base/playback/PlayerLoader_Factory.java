package com.naver.vapp.base.playback;

import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.shared.manager.WatchedVideoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PlayerLoader from the two providers and gets a fresh value from each on every get().
 */
public final class PlayerLoader_Factory implements Factory<PlayerLoader> {
  private final Provider<PlaybackApi> apiProvider;

  private final Provider<WatchedVideoManager> watchedVideoManagerProvider;

  public PlayerLoader_Factory(Provider<PlaybackApi> apiProvider,
      Provider<WatchedVideoManager> watchedVideoManagerProvider) {
    this.apiProvider = apiProvider;
    this.watchedVideoManagerProvider = watchedVideoManagerProvider;
  }

  @Override
  public PlayerLoader get() {
    return newInstance(apiProvider.get(), watchedVideoManagerProvider.get());
  }

  public static PlayerLoader_Factory create(Provider<PlaybackApi> apiProvider,
      Provider<WatchedVideoManager> watchedVideoManagerProvider) {
    return new PlayerLoader_Factory(apiProvider, watchedVideoManagerProvider);
  }

  /**
   * Creates a loader directly, without going through providers.
   */
  public static PlayerLoader newInstance(PlaybackApi api,
      WatchedVideoManager watchedVideoManager) {
    return new PlayerLoader(api, watchedVideoManager);
  }
}
