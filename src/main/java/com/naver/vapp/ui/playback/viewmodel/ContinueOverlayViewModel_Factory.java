package com.naver.vapp.ui.playback.viewmodel;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContinueOverlayViewModel_Factory implements Factory<ContinueOverlayViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  public ContinueOverlayViewModel_Factory(Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @Override
  public ContinueOverlayViewModel get() {
    // The context is pulled from the provider on every get(), so each view model receives whatever
    // instance the provider yields at that moment.
    return newInstance(playbackContextProvider.get());
  }

  /**
   * Only the provider is stored, not the context, so building this factory never forces the
   * context to be created.
   */
  public static ContinueOverlayViewModel_Factory create(
      Provider<PlaybackContext> playbackContextProvider) {
    return new ContinueOverlayViewModel_Factory(playbackContextProvider);
  }

  public static ContinueOverlayViewModel newInstance(PlaybackContext playbackContext) {
    return new ContinueOverlayViewModel(playbackContext);
  }
}
