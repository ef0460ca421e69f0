package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.base.player.PlaybackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the plain PlaybackApi binding. A second factory supplies the same type
 * through a different module method, so the two bindings must stay distinct, for example by
 * qualifier, or Dagger cannot resolve them.
 */
public final class PlaybackApiModule_ProvidePlaybackApiFactory implements Factory<PlaybackApi> {
  private final PlaybackApiModule module;

  private final Provider<Context> contextProvider;

  public PlaybackApiModule_ProvidePlaybackApiFactory(PlaybackApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackApi get() {
    return proxyProvidePlaybackApi(module, contextProvider.get());
  }

  public static PlaybackApiModule_ProvidePlaybackApiFactory create(PlaybackApiModule module,
      Provider<Context> contextProvider) {
    return new PlaybackApiModule_ProvidePlaybackApiFactory(module, contextProvider);
  }

  public static PlaybackApi proxyProvidePlaybackApi(PlaybackApiModule instance, Context context) {
    // A null from providePlaybackApi fails here with a NullPointerException, since the binding is
    // not marked @Nullable.
    return Preconditions.checkNotNull(instance.providePlaybackApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
