package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.base.player.PlaybackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PlaybackApi through the like-overlay module method. The method it calls is
 * providePlaybackApiTaggedLikeOverlay, not a name that matches this class, so renaming either side
 * needs care.
 */
public final class PlaybackApiModule_ProvidePlaybackApiLikeOverlayFactory implements Factory<PlaybackApi> {
  private final PlaybackApiModule module;

  private final Provider<Context> contextProvider;

  public PlaybackApiModule_ProvidePlaybackApiLikeOverlayFactory(PlaybackApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackApi get() {
    return proxyProvidePlaybackApiLikeOverlay(module, contextProvider.get());
  }

  public static PlaybackApiModule_ProvidePlaybackApiLikeOverlayFactory create(
      PlaybackApiModule module, Provider<Context> contextProvider) {
    return new PlaybackApiModule_ProvidePlaybackApiLikeOverlayFactory(module, contextProvider);
  }

  public static PlaybackApi proxyProvidePlaybackApiLikeOverlay(PlaybackApiModule instance,
      Context context) {
    // Fails with a NullPointerException if providePlaybackApiTaggedLikeOverlay returns null,
    // because the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.providePlaybackApiTaggedLikeOverlay(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
