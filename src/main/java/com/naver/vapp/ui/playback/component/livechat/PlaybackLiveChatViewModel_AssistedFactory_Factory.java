package com.naver.vapp.ui.playback.component.livechat;

import com.naver.vapp.ui.playback.PlaybackContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackLiveChatViewModel_AssistedFactory_Factory implements Factory<PlaybackLiveChatViewModel_AssistedFactory> {
  private final Provider<PlaybackContext> pcProvider;

  public PlaybackLiveChatViewModel_AssistedFactory_Factory(Provider<PlaybackContext> pcProvider) {
    this.pcProvider = pcProvider;
  }

  @Override
  public PlaybackLiveChatViewModel_AssistedFactory get() {
    // Passes the provider itself rather than a value, so the playback context is resolved each
    // time a view model is created.
    return newInstance(pcProvider);
  }

  public static PlaybackLiveChatViewModel_AssistedFactory_Factory create(
      Provider<PlaybackContext> pcProvider) {
    return new PlaybackLiveChatViewModel_AssistedFactory_Factory(pcProvider);
  }

  public static PlaybackLiveChatViewModel_AssistedFactory newInstance(
      Provider<PlaybackContext> pcProvider) {
    return new PlaybackLiveChatViewModel_AssistedFactory(pcProvider);
  }
}
