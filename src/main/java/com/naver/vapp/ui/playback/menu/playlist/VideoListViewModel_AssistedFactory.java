package com.naver.vapp.ui.playback.menu.playlist;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.PlaybackEvent;
import com.naver.vapp.ui.playback.repository.PlaybackRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates VideoListViewModel from injected providers. The SavedStateHandle argument is ignored.
 */
public final class VideoListViewModel_AssistedFactory implements ViewModelAssistedFactory<VideoListViewModel> {
  private final Provider<PlaybackContext> playbackContext;

  private final Provider<PlayerManager> playerManager;

  private final Provider<PlaybackEvent> playbackEvent;

  private final Provider<PlaybackRepository> repository;

  @Inject
  public VideoListViewModel_AssistedFactory(Provider<PlaybackContext> playbackContext,
      Provider<PlayerManager> playerManager, Provider<PlaybackEvent> playbackEvent,
      Provider<PlaybackRepository> repository) {
    this.playbackContext = playbackContext;
    this.playerManager = playerManager;
    this.playbackEvent = playbackEvent;
    this.repository = repository;
  }

  @NonNull
  @Override
  public VideoListViewModel create(@NonNull SavedStateHandle arg0) {
    // Each create resolves all four providers again, so every view model gets whatever instances
    // their scopes give at that time.
    return new VideoListViewModel(playbackContext.get(), playerManager.get(), playbackEvent.get(), repository.get());
  }
}
