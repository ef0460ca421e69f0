package com.naver.vapp.ui.moment.viewmodel;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory itself; it hands over the provider, not a resolved
 * PlaybackContext.
 */
public final class MomentPickedViewModel_AssistedFactory_Factory implements Factory<MomentPickedViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  public MomentPickedViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @Override
  public MomentPickedViewModel_AssistedFactory get() {
    // Passes the provider unresolved so the PlaybackContext lookup is deferred until the view
    // model is created.
    return newInstance(playbackContextProvider);
  }

  public static MomentPickedViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider) {
    return new MomentPickedViewModel_AssistedFactory_Factory(playbackContextProvider);
  }

  public static MomentPickedViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider) {
    return new MomentPickedViewModel_AssistedFactory(playbackContextProvider);
  }
}
