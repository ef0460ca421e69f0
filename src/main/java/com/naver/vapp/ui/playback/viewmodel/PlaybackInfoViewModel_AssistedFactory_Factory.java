package com.naver.vapp.ui.playback.viewmodel;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.shared.manager.NoticesDBManager;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.PlaybackEvent;
import com.naver.vapp.ui.playback.repository.PlaybackRepository;
import com.naver.vapp.ui.post.comment.CommentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackInfoViewModel_AssistedFactory_Factory implements Factory<PlaybackInfoViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<NoticesDBManager> noticesDBManagerProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<PlaybackRepository> playbackRepositoryProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<PlaybackEvent> playbackEventProvider;

  /**
   * The parameter order must match the assisted factory's constructor. Two adjacent providers of
   * the same type would be easy to swap, but here all six types differ, so a mismatch fails to
   * compile.
   */
  public PlaybackInfoViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<NoticesDBManager> noticesDBManagerProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackEvent> playbackEventProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.noticesDBManagerProvider = noticesDBManagerProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.playbackRepositoryProvider = playbackRepositoryProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.playbackEventProvider = playbackEventProvider;
  }

  @Override
  public PlaybackInfoViewModel_AssistedFactory get() {
    // The six providers are passed through unresolved, so creating the assisted factory triggers
    // no dependency construction. Each get() returns a new assisted factory holding the same
    // providers.
    return newInstance(playbackContextProvider, noticesDBManagerProvider, commentRepositoryProvider, playbackRepositoryProvider, playerManagerProvider, playbackEventProvider);
  }

  /**
   * This just forwards to the constructor. It is the entry point generated component code uses to
   * register the factory.
   */
  public static PlaybackInfoViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<NoticesDBManager> noticesDBManagerProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackEvent> playbackEventProvider) {
    return new PlaybackInfoViewModel_AssistedFactory_Factory(playbackContextProvider, noticesDBManagerProvider, commentRepositoryProvider, playbackRepositoryProvider, playerManagerProvider, playbackEventProvider);
  }

  /**
   * This is a static helper so generated component code can build the assisted factory directly
   * from the providers without an instance of this factory class.
   */
  public static PlaybackInfoViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<NoticesDBManager> noticesDBManagerProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<PlaybackRepository> playbackRepositoryProvider,
      Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackEvent> playbackEventProvider) {
    return new PlaybackInfoViewModel_AssistedFactory(playbackContextProvider, noticesDBManagerProvider, commentRepositoryProvider, playbackRepositoryProvider, playerManagerProvider, playbackEventProvider);
  }
}
