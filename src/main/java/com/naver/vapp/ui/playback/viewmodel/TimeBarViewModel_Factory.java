package com.naver.vapp.ui.playback.viewmodel;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeBarViewModel_Factory implements Factory<TimeBarViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  public TimeBarViewModel_Factory(Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @Override
  public TimeBarViewModel get() {
    // A new TimeBarViewModel is built on every get(), with no caching here, and the context is
    // resolved at that moment.
    return newInstance(playbackContextProvider.get());
  }

  public static TimeBarViewModel_Factory create(
      Provider<PlaybackContext> playbackContextProvider) {
    return new TimeBarViewModel_Factory(playbackContextProvider);
  }

  /**
   * This static constructor lets the view model be built directly from an already resolved
   * context, skipping the provider.
   */
  public static TimeBarViewModel newInstance(PlaybackContext playbackContext) {
    return new TimeBarViewModel(playbackContext);
  }
}
