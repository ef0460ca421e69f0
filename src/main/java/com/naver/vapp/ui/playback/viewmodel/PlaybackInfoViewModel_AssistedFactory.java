package com.naver.vapp.ui.playback.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.PlaybackEvent;
import com.naver.vapp.ui.playback.repository.PlaybackRepository;
import com.naver.vapp.ui.post.comment.CommentRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PlaybackInfoViewModel_AssistedFactory implements ViewModelAssistedFactory<PlaybackInfoViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<NoticesDBManager> noticesDBManagerProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<PlaybackRepository> playbackRepositoryProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<PlaybackEvent> playbackEventProvider;

  /**
   * The providers are only stored here, so constructing this factory does not create the
   * repositories, database manager or player manager.
   */
  @Inject
  public PlaybackInfoViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider,
      Provider<NoticesDBManager> noticesDBManagerProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<PlayerManager> playerManagerProvider, Provider<PlaybackEvent> playbackEventProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.noticesDBManagerProvider = noticesDBManagerProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.playbackRepositoryProvider = playbackRepositoryProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.playbackEventProvider = playbackEventProvider;
  }

  @Override
  @NonNull
  public PlaybackInfoViewModel create(SavedStateHandle arg0) {
    // All six dependencies are resolved in constructor-parameter order each time a view model is
    // created, so no instance is shared between view models unless a provider is scoped. The
    // SavedStateHandle is ignored.
    return new PlaybackInfoViewModel(playbackContextProvider.get(), noticesDBManagerProvider.get(), commentRepositoryProvider.get(), playbackRepositoryProvider.get(), playerManagerProvider.get(), playbackEventProvider.get());
  }
}
