package com.naver.vapp.ui.playback.component.error;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.base.player.PlaybackApi;
import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds the view model from the caller's saved state plus injected dependencies.
 */
public final class ErrorOverlayViewModel_AssistedFactory implements ViewModelAssistedFactory<ErrorOverlayViewModel> {
  private final Provider<PlaybackContext> pcProvider;

  private final Provider<PlaybackApi> playbackApiProvider;

  @Inject
  public ErrorOverlayViewModel_AssistedFactory(Provider<PlaybackContext> pcProvider,
      Provider<PlaybackApi> playbackApiProvider) {
    this.pcProvider = pcProvider;
    this.playbackApiProvider = playbackApiProvider;
  }

  @NonNull
  @Override
  public ErrorOverlayViewModel create(SavedStateHandle arg) {
    // The saved-state handle comes from the caller; the other two arguments are fetched from their
    // providers for each new view model.
    return new ErrorOverlayViewModel(arg, pcProvider.get(), playbackApiProvider.get());
  }
}
