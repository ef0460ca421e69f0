package com.naver.vapp.ui.playback.component.stick;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates StickDetailViewModel with dependencies taken from providers at creation time, so each
 * view model gets whatever the providers return then.
 */
public final class StickDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<StickDetailViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  private final Provider<PlaybackApi> playbackApiProvider;

  private final Provider<StickManager> stickManagerProvider;

  @Inject
  public StickDetailViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider,
      Provider<PlaybackApi> playbackApiProvider, Provider<StickManager> stickManagerProvider) {
    this.playbackContextProvider = playbackContextProvider;
    this.playbackApiProvider = playbackApiProvider;
    this.stickManagerProvider = stickManagerProvider;
  }

  @Override
  @NonNull
  public StickDetailViewModel create(SavedStateHandle arg0) {
    return new StickDetailViewModel(playbackContextProvider.get(), playbackApiProvider.get(), stickManagerProvider.get());
  }
}
