package com.naver.vapp.ui.playback.component.cardboard;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The provider is passed on unresolved, so PlaybackContext is looked up only when a ViewModel is
 * created.
 */
public final class CardboardViewModel_AssistedFactory_Factory implements Factory<CardboardViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> playbackContextProvider;

  public CardboardViewModel_AssistedFactory_Factory(
      Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @Override
  public CardboardViewModel_AssistedFactory get() {
    return newInstance(playbackContextProvider);
  }

  public static CardboardViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> playbackContextProvider) {
    return new CardboardViewModel_AssistedFactory_Factory(playbackContextProvider);
  }

  /**
   * Static path for building the assisted factory without an instance of this class.
   */
  public static CardboardViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> playbackContextProvider) {
    return new CardboardViewModel_AssistedFactory(playbackContextProvider);
  }
}
