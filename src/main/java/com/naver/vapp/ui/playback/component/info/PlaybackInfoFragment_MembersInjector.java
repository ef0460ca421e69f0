package com.naver.vapp.ui.playback.component.info;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.ui.playback.PlaybackContext;
import com.naver.vapp.ui.playback.PlaybackViewModel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PlaybackInfoFragment_MembersInjector implements MembersInjector<PlaybackInfoFragment> {
  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<PlaybackContext> pcProvider;

  private final Provider<PlaybackViewModel> playbackViewModelProvider;

  public PlaybackInfoFragment_MembersInjector(Provider<PlayerManager> playerManagerProvider,
      Provider<PlaybackContext> pcProvider, Provider<PlaybackViewModel> playbackViewModelProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.pcProvider = pcProvider;
    this.playbackViewModelProvider = playbackViewModelProvider;
  }

  public static MembersInjector<PlaybackInfoFragment> create(
      Provider<PlayerManager> playerManagerProvider, Provider<PlaybackContext> pcProvider,
      Provider<PlaybackViewModel> playbackViewModelProvider) {
    return new PlaybackInfoFragment_MembersInjector(playerManagerProvider, pcProvider, playbackViewModelProvider);
  }

  @Override
  public void injectMembers(PlaybackInfoFragment instance) {
    // Player manager and context are fetched at once, while the view model is wrapped lazily and
    // only built on first use.
    injectPlayerManager(instance, playerManagerProvider.get());
    injectPc(instance, pcProvider.get());
    // DoubleCheck.lazy memoises the value, so every get() on this field returns the same view
    // model.
    injectLazyPlaybackViewModel(instance, DoubleCheck.lazy(playbackViewModelProvider));
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.info.PlaybackInfoFragment.playerManager")
  public static void injectPlayerManager(PlaybackInfoFragment instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.info.PlaybackInfoFragment.pc")
  public static void injectPc(PlaybackInfoFragment instance, PlaybackContext pc) {
    instance.pc = pc;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.component.info.PlaybackInfoFragment.lazyPlaybackViewModel")
  public static void injectLazyPlaybackViewModel(PlaybackInfoFragment instance,
      Lazy<PlaybackViewModel> lazyPlaybackViewModel) {
    instance.lazyPlaybackViewModel = lazyPlaybackViewModel;
  }
}
