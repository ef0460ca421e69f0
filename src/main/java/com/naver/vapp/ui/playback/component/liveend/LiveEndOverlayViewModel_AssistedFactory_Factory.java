package com.naver.vapp.ui.playback.component.liveend;

import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveEndOverlayViewModel_AssistedFactory_Factory implements Factory<LiveEndOverlayViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> pcProvider;

  private final Provider<RxFanship> fanshipProvider;

  public LiveEndOverlayViewModel_AssistedFactory_Factory(Provider<PlaybackContext> pcProvider,
      Provider<RxFanship> fanshipProvider) {
    this.pcProvider = pcProvider;
    this.fanshipProvider = fanshipProvider;
  }

  @Override
  public LiveEndOverlayViewModel_AssistedFactory get() {
    // Hands over providers, not values, so dependencies are resolved per view model rather than
    // once per factory.
    return newInstance(pcProvider, fanshipProvider);
  }

  public static LiveEndOverlayViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> pcProvider, Provider<RxFanship> fanshipProvider) {
    return new LiveEndOverlayViewModel_AssistedFactory_Factory(pcProvider, fanshipProvider);
  }

  public static LiveEndOverlayViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> pcProvider, Provider<RxFanship> fanshipProvider) {
    // The order must match the constructor: playback context first, then fanship.
    return new LiveEndOverlayViewModel_AssistedFactory(pcProvider, fanshipProvider);
  }
}
