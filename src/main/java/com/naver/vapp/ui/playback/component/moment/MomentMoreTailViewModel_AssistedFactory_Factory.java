package com.naver.vapp.ui.playback.component.moment;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that produces the assisted factory, built from a PlaybackContext provider.
 */
public final class MomentMoreTailViewModel_AssistedFactory_Factory implements Factory<MomentMoreTailViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  public MomentMoreTailViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @Override
  public MomentMoreTailViewModel_AssistedFactory get() {
    // Passes the provider itself, not a value. PlaybackContext is resolved only when a ViewModel
    // is created.
    return newInstance(playbackContextProvider);
  }

  public static MomentMoreTailViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider) {
    return new MomentMoreTailViewModel_AssistedFactory_Factory(playbackContextProvider);
  }

  /**
   * Each call returns a new assisted factory instance.
   */
  public static MomentMoreTailViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider) {
    return new MomentMoreTailViewModel_AssistedFactory(playbackContextProvider);
  }
}
