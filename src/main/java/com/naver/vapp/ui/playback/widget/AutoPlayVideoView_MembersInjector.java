package com.naver.vapp.ui.playback.widget;

import com.naver.vapp.base.playback.PlayerLoader;
import com.naver.vapp.base.playback.PlayerManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets AutoPlayVideoView's injected fields from providers; each injection pulls a fresh value from
 * its provider.
 */
public final class AutoPlayVideoView_MembersInjector implements MembersInjector<AutoPlayVideoView> {
  private final Provider<PlayerLoader> playerLoaderProvider;

  private final Provider<PlayerManager> playerManagerProvider;

  public AutoPlayVideoView_MembersInjector(Provider<PlayerLoader> playerLoaderProvider,
      Provider<PlayerManager> playerManagerProvider) {
    this.playerLoaderProvider = playerLoaderProvider;
    this.playerManagerProvider = playerManagerProvider;
  }

  public static MembersInjector<AutoPlayVideoView> create(
      Provider<PlayerLoader> playerLoaderProvider,
      Provider<PlayerManager> playerManagerProvider) {
    return new AutoPlayVideoView_MembersInjector(playerLoaderProvider, playerManagerProvider);
  }

  @Override
  public void injectMembers(AutoPlayVideoView instance) {
    // The player loader is set before the player manager; neither setter reads the other field.
    injectPlayerLoader(instance, playerLoaderProvider.get());
    injectPlayerManager(instance, playerManagerProvider.get());
  }

  /**
   * The signature string names the target field and must match the field's real name in
   * AutoPlayVideoView.
   */
  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.AutoPlayVideoView.playerLoader")
  public static void injectPlayerLoader(AutoPlayVideoView instance, PlayerLoader playerLoader) {
    instance.playerLoader = playerLoader;
  }

  @InjectedFieldSignature("com.naver.vapp.ui.playback.widget.AutoPlayVideoView.playerManager")
  public static void injectPlayerManager(AutoPlayVideoView instance,
      PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }
}
