package com.naver.vapp.ui.playback.menu.playlist;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.PlaybackEvent;
import com.naver.vapp.ui.playback.repository.PlaybackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory itself. It passes the providers through unresolved, so
 * dependencies are resolved only when a view model is created.
 */
public final class VideoListViewModel_AssistedFactory_Factory implements Factory<VideoListViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> pcProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<PlaybackEvent> playbackEventProvider;

  private final Provider<PlaybackRepository> repositoryProvider;

  public VideoListViewModel_AssistedFactory_Factory(Provider<PlaybackContext> pcProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackEvent> playbackEventProvider,
      Provider<PlaybackRepository> repositoryProvider) {
    this.pcProvider = pcProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.playbackEventProvider = playbackEventProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoListViewModel_AssistedFactory get() {
    // Hands the Provider objects over rather than calling get(), keeping resolution deferred until
    // create.
    return newInstance(pcProvider, playerManagerProvider, playbackEventProvider, repositoryProvider);
  }

  public static VideoListViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> pcProvider, Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackEvent> playbackEventProvider,
      Provider<PlaybackRepository> repositoryProvider) {
    return new VideoListViewModel_AssistedFactory_Factory(pcProvider, playerManagerProvider, playbackEventProvider, repositoryProvider);
  }

  public static VideoListViewModel_AssistedFactory newInstance(Provider<PlaybackContext> pcProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackEvent> playbackEventProvider,
      Provider<PlaybackRepository> repositoryProvider) {
    // The argument order matches the VideoListViewModel_AssistedFactory constructor: context,
    // player manager, event, repository.
    return new VideoListViewModel_AssistedFactory(pcProvider, playerManagerProvider, playbackEventProvider, repositoryProvider);
  }
}
