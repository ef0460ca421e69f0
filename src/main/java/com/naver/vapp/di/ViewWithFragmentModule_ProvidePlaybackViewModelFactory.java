package com.naver.vapp.di;

import android.view.View;

import com.naver.vapp.ui.playback.PlaybackViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that gets the PlaybackViewModel for the injected View. Every get() calls
 * providePlaybackViewModelForView again, and this class does no caching of its own.
 */
public final class ViewWithFragmentModule_ProvidePlaybackViewModelFactory implements Factory<PlaybackViewModel> {
  private final ViewWithFragmentModule module;

  private final Provider<View> viewProvider;

  public ViewWithFragmentModule_ProvidePlaybackViewModelFactory(ViewWithFragmentModule module,
      Provider<View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public PlaybackViewModel get() {
    return proxyProvidePlaybackViewModel(module, viewProvider.get());
  }

  public static ViewWithFragmentModule_ProvidePlaybackViewModelFactory create(
      ViewWithFragmentModule module, Provider<View> viewProvider) {
    return new ViewWithFragmentModule_ProvidePlaybackViewModelFactory(module, viewProvider);
  }

  public static PlaybackViewModel proxyProvidePlaybackViewModel(ViewWithFragmentModule instance,
      View view) {
    // A null from providePlaybackViewModelForView fails here with a NullPointerException, because
    // the binding is not declared @Nullable and there is no fallback.
    return Preconditions.checkNotNull(instance.providePlaybackViewModelForView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
