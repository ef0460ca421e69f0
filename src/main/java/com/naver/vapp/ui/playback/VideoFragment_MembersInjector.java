package com.naver.vapp.ui.playback;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.reallightstick.RealLightStickManager;
import com.naver.vapp.shared.manager.StickManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Writes VideoFragment's four injected fields, including its own PlaybackContext.
 */
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<StickManager> stickManagerProvider;

  private final Provider<PlaybackContext> pcProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  private final Provider<RealLightStickManager> realLightStickManagerProvider;

  public VideoFragment_MembersInjector(Provider<StickManager> stickManagerProvider,
      Provider<PlaybackContext> pcProvider, Provider<PlayerManager> playerManagerProvider,
      Provider<RealLightStickManager> realLightStickManagerProvider) {
    this.stickManagerProvider = stickManagerProvider;
    this.pcProvider = pcProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.realLightStickManagerProvider = realLightStickManagerProvider;
  }

  public static MembersInjector<VideoFragment> create(Provider<StickManager> stickManagerProvider,
      Provider<PlaybackContext> pcProvider, Provider<PlayerManager> playerManagerProvider,
      Provider<RealLightStickManager> realLightStickManagerProvider) {
    return new VideoFragment_MembersInjector(stickManagerProvider, pcProvider, playerManagerProvider, realLightStickManagerProvider);
  }

  /**
   * Each call asks pcProvider for a value, so an unscoped binding gives this fragment a new
   * PlaybackContext.
   */
  @Override
  public void injectMembers(VideoFragment instance) {
    injectStickManager(instance, stickManagerProvider.get());
    injectPc(instance, pcProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
    injectRealLightStickManager(instance, realLightStickManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.VideoFragment.stickManager")
  public static void injectStickManager(VideoFragment instance, StickManager stickManager) {
    instance.stickManager = stickManager;
  }

  /**
   * The signature names the exact field written, so renaming VideoFragment.pc means regenerating
   * this class.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.playback.VideoFragment.pc")
  public static void injectPc(VideoFragment instance, PlaybackContext pc) {
    instance.pc = pc;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.VideoFragment.playerManager")
  public static void injectPlayerManager(VideoFragment instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.VideoFragment.realLightStickManager")
  public static void injectRealLightStickManager(VideoFragment instance,
      RealLightStickManager realLightStickManager) {
    instance.realLightStickManager = realLightStickManager;
  }
}
