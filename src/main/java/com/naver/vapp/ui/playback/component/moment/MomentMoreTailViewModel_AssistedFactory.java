package com.naver.vapp.ui.playback.component.moment;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.naver.vapp.ui.playback.PlaybackContext;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates MomentMoreTailViewModel for the map bound in MomentMoreTailViewModel_HiltModule.
 */
public final class MomentMoreTailViewModel_AssistedFactory implements ViewModelAssistedFactory<MomentMoreTailViewModel> {
  private final Provider<PlaybackContext> playbackContextProvider;

  @Inject
  public MomentMoreTailViewModel_AssistedFactory(Provider<PlaybackContext> playbackContextProvider) {
    this.playbackContextProvider = playbackContextProvider;
  }

  @Override
  @NonNull
  public MomentMoreTailViewModel create(@NonNull SavedStateHandle savedStateHandle) {
    // savedStateHandle is accepted but not passed on. Each create call fetches a PlaybackContext
    // from the provider.
    return new MomentMoreTailViewModel(playbackContextProvider.get()
    );
  }
}
