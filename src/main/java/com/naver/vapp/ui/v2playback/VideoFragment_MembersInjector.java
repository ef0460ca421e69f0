package com.naver.vapp.ui.v2playback;

import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.shared.manager.StickManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets VideoFragment's injected fields; they must be non-private and in the same package for the
 * direct assignment to compile.
 */
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<StickManager> stickManagerProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public VideoFragment_MembersInjector(Provider<StickManager> stickManagerProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.stickManagerProvider = stickManagerProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<VideoFragment> create(Provider<StickManager> stickManagerProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new VideoFragment_MembersInjector(stickManagerProvider, playerManagerProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // Each call resolves both providers, so a second injection overwrites the fields with whatever
    // the bindings return then.
    injectStickManager(instance, stickManagerProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * The signature string must match the real field path or tooling will link the injection to the
   * wrong field.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.v2playback.VideoFragment.stickManager")
  public static void injectStickManager(VideoFragment instance, StickManager stickManager) {
    instance.stickManager = stickManager;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.v2playback.VideoFragment.playerManager")
  public static void injectPlayerManager(VideoFragment instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
