package com.naver.vapp.ui.playback.repository;

import com.naver.vapp.shared.api.service.RxFanship;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PlaybackRepository. Each get() creates a new repository around the current
 * RxFanship.
 */
public final class PlaybackRepository_Factory implements Factory<PlaybackRepository> {
  private final Provider<RxFanship> fanshipApiProvider;

  public PlaybackRepository_Factory(Provider<RxFanship> fanshipApiProvider) {
    this.fanshipApiProvider = fanshipApiProvider;
  }

  @Override
  public PlaybackRepository get() {
    return newInstance(fanshipApiProvider.get());
  }

  public static PlaybackRepository_Factory create(Provider<RxFanship> fanshipApiProvider) {
    return new PlaybackRepository_Factory(fanshipApiProvider);
  }

  public static PlaybackRepository newInstance(RxFanship fanshipApi) {
    return new PlaybackRepository(fanshipApi);
  }
}
