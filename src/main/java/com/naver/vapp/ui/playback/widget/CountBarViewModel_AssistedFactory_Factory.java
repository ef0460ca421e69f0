package com.naver.vapp.ui.playback.widget;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory producing a new CountBar assisted factory on each get, passing the providers
 * through unresolved.
 */
public final class CountBarViewModel_AssistedFactory_Factory implements Factory<CountBarViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<String> defaultStickTextProvider;

  public CountBarViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<String> defaultStickTextProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.defaultStickTextProvider = defaultStickTextProvider;
  }

  @Override
  public CountBarViewModel_AssistedFactory get() {
    // Providers are passed through, so the playback context and default text are resolved only
    // when create runs.
    return newInstance(playbackContextProvider, defaultStickTextProvider);
  }

  public static CountBarViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<String> defaultStickTextProvider) {
    return new CountBarViewModel_AssistedFactory_Factory(playbackContextProvider, defaultStickTextProvider);
  }

  public static CountBarViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider,
      Provider<String> defaultStickTextProvider) {
    return new CountBarViewModel_AssistedFactory(playbackContextProvider, defaultStickTextProvider);
  }
}
