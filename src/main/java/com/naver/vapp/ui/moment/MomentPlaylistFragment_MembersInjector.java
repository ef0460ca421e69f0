package com.naver.vapp.ui.moment;

import com.naver.vapp.base.navigation.PlaybackNavigator;
import com.naver.vapp.base.playback.PlayerManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the two injected fields of the fragment from their providers.
 */
public final class MomentPlaylistFragment_MembersInjector implements MembersInjector<MomentPlaylistFragment> {
  private final Provider<PlaybackNavigator> playbackNavigatorProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public MomentPlaylistFragment_MembersInjector(Provider<PlaybackNavigator> playbackNavigatorProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<MomentPlaylistFragment> create(
      Provider<PlaybackNavigator> playbackNavigatorProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new MomentPlaylistFragment_MembersInjector(playbackNavigatorProvider, playerManagerProvider);
  }

  /**
   * Each provider is queried once per injection, navigator first, then player manager.
   */
  @Override
  public void injectMembers(MomentPlaylistFragment instance) {
    injectPlaybackNavigator(instance, playbackNavigatorProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.MomentPlaylistFragment.playbackNavigator")
  public static void injectPlaybackNavigator(MomentPlaylistFragment instance,
      PlaybackNavigator playbackNavigator) {
    instance.playbackNavigator = playbackNavigator;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.moment.MomentPlaylistFragment.playerManager")
  public static void injectPlayerManager(MomentPlaylistFragment instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
