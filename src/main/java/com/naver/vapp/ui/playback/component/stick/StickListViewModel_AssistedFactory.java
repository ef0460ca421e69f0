package com.naver.vapp.ui.playback.component.stick;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates StickListViewModel from providers resolved at creation time; unlike the detail factory,
 * no stick manager is passed.
 */
public final class StickListViewModel_AssistedFactory implements ViewModelAssistedFactory<StickListViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<PlaybackApi> playbackApiProvider;

  @Inject
  public StickListViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider,
      Provider<PlaybackApi> playbackApiProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.playbackApiProvider = playbackApiProvider;
  }

  @Override
  @NonNull
  public StickListViewModel create(SavedStateHandle arg0) {
    return new StickListViewModel(playbackContextProvider.get(), playbackApiProvider.get());
  }
}
